package app.models;

import java.io.Serializable;

/**
 * One news post as the backend sends it (posts lists, post detail, related posts, favourites).
 * Serializable: it travels in intents under "key.EXTRA_OBJC".
 */
public class Post implements Serializable {

    public long nid;
    public String news_title;
    public String category_name;
    public String news_date;
    public String news_image;
    public String news_description;
    /** "Post", "youtube", "Upload" or "Url". */
    public String content_type;
    public String video_url;
    public String video_id;
    public long comments_count;

    public Post() {
    }

    public Post(long nid) {
        this.nid = nid;
    }

    public Post(long nid, String news_title, String category_name, String news_date, String news_image,
                String news_description, String content_type, String video_url, String video_id, long comments_count) {
        this.nid = nid;
        this.news_title = news_title;
        this.category_name = category_name;
        this.news_date = news_date;
        this.news_image = news_image;
        this.news_description = news_description;
        this.content_type = content_type;
        this.video_url = video_url;
        this.video_id = video_id;
        this.comments_count = comments_count;
    }

    public long getNid() {
        return nid;
    }
}
