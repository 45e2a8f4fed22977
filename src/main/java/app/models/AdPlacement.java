/*
 * Plain fields with no logic; each int switches one banner, interstitial, native or app-open spot,
 * named by the screen or moment it serves.
 */
package app.models;

/** "ads_placement" block of the verify reply: 1 = on. */
public class AdPlacement {
    public int banner_home;
    public int banner_post_details;
    public int banner_category_details;
    public int banner_search;
    public int banner_comment;
    public int interstitial_post_list;
    public int interstitial_post_details;
    public int native_ad_post_list;
    public int native_ad_post_details;
    public int native_ad_exit_dialog;
    public int app_open_ad_on_start;
    public int app_open_ad_on_resume;
}
