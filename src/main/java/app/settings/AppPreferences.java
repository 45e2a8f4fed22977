package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one of two private preference files, chosen once at construction. Every getter falls back
 * to a fixed default when its key was never written.
 */
public final class AppPreferences {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context, int type) {
        // Type 1 selects "setting". Type 0 and any other value select "ads_setting", so an unknown
        // type never throws.
        switch (type) {
            case 1:
                preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
                break;
            case 0:
            default:
                preferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
                break;
        }
        // All setters share this one editor. Each setter applies right after its put, so the write
        // is asynchronous but the new value is already visible to reads through preferences.
        editor = preferences.edit();
    }

    /**
     * Returned as a string and defaults to "0" rather than null.
     */
    public String getAdStatus() {
        return preferences.getString("ad_status", "0");
    }
    public void setTheme(Boolean isDarkMode) {
        editor.putBoolean("theme", isDarkMode);
        editor.apply();
    }

    public Boolean getTheme() {
        return preferences.getBoolean("theme", false);
    }

    public void setLogin(Boolean isLogin) {
        editor.putBoolean("login", isLogin);
        editor.apply();
    }

    public Boolean getLogin() {
        return preferences.getBoolean("login", false);
    }

    public void setUserName(String username) {
        editor.putString("user_name", username);
        editor.apply();
    }

    public void setUserEmail(String email) {
        editor.putString("user_email", email);
        editor.apply();
    }

    /**
     * Keeps no password on the device: whatever is passed, the key that older versions wrote the
     * typed password to is cleared. The server checks the old password of a password change.
     */
    public void setUserPassword(String password) {
        editor.remove("user_password");
        editor.apply();
    }

    public void setUserId(String userId) {
        editor.putString("user_id", userId);
        editor.apply();
    }

    public void setFontSize(int size) {
        editor.putInt("font_size", size);
        editor.apply();
    }

    /**
     * Defaults to 2 when no size has been stored.
     */
    public Integer getFontSize() {
        return preferences.getInt("font_size", 2);
    }

    public String getUserId() {
        // Defaults to an empty string, never null, when no id has been stored.
        return preferences.getString("user_id", "");
    }

    public String getLoginFeature() {
        return preferences.getString("login_feature", "yes");
    }

    public String getAdType() {
        return preferences.getString("ad_type", "0");
    }

    public String getBaseUrl() {
        return preferences.getString("base_url", "https://service.example");
    }

    /**
     * A registration-site URL with its address taken from "wbreg_host", by default the one written in it.
     */
    public String getWbregUrl(String url) {
        return url.replace("https://wbregistration.gov.in", preferences.getString("wbreg_host", "https://wbregistration.gov.in"));
    }

    /**
     * A land-record web service URL with its address taken from "lite_host", by default the one written in it.
     */
    public String getLiteUrl(String url) {
        return url.replace("http://164.100.199.166", preferences.getString("lite_host", "http://164.100.199.166"));
    }

    /**
     * A land-portal URL with its address taken from "portal_host", by default the one written in it.
     */
    public String getPortalUrl(String url) {
        return url.replace("https://banglarbhumi.gov.in", preferences.getString("portal_host", "https://banglarbhumi.gov.in"));
    }

    public String getBackupAds() {
        return preferences.getString("backup_ads", "none");
    }

    public void setUserImage(String image) {
        editor.putString("user_image", image);
        editor.apply();
    }
    public String getUserImage() {
        return preferences.getString("user_image", "");
    }

    public String getNativeAdStylePostList() {
        return preferences.getString("native_ad_style_post_list", "medium");
    }

    public String getNativeAdStyleVideoList() {
        return preferences.getString("native_ad_style_video_list", "large");
    }

    public boolean getNativeAdPostList() {
        return preferences.getBoolean("native_ad_post_list", true);
    }
    
    public int getCounter() {
        return preferences.getInt("counter", 0);
    }

    /** News settings: whether notifications are wanted (key "notification", read with default true). */
    public void setNotificationsEnabled(boolean enabled) {
        editor.putBoolean("notification", enabled);
        editor.apply();
    }
}
