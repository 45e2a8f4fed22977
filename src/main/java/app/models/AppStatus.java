package app.models;

/** "app" block of the verify reply: status "0" means the app has moved to redirect_url. */
public class AppStatus {
    public String status;
    public String redirect_url;
}
