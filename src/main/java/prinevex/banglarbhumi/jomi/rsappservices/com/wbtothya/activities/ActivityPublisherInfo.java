package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

/** The publisher information (HTML kept in the "setting" preferences under "publisher_info"). */
public class ActivityPublisherInfo extends ActivityPrivacyPolicy {

    @Override
    public String contentKey() {
        return "publisher_info";
    }
}
