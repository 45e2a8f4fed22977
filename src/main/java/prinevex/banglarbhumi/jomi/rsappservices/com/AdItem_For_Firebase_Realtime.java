package prinevex.banglarbhumi.jomi.rsappservices.com;

/**
 * One card of the menus' promo slider, as stored in the realtime database: a title, an image URL
 * and the link the card opens (openType "internal" opens it in the in-app browser). The no-argument
 * constructor and the setters let the database map a record onto it.
 */
public class AdItem_For_Firebase_Realtime {

    private String title;
    private String image;
    private String url;
    private String openType;

    public AdItem_For_Firebase_Realtime() {
    }

    public AdItem_For_Firebase_Realtime(String title, String image, String url, String openType) {
        this.title = title;
        this.image = image;
        this.url = url;
        this.openType = openType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }
}
