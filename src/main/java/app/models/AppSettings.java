package app.models;

/** "settings" block of the verify reply. */
public class AppSettings {
    public String privacy_policy;
    public String publisher_info;
    public String login_feature;
    public String comment_approval;
    public String video_menu;
    public String more_apps_url;
    public String youtube_api_key;
}
