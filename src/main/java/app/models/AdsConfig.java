/*
 * Plain holder of the reply's ad settings, with no logic. It carries a status and type string, a
 * backup choice, per-network unit, placement and app ids, and settings for ad spacing and native
 * ad styles.
 */
package app.models;

/** "ads" block of the verify reply. */
public class AdsConfig {
    public String ad_status;
    public String ad_type;
    public String backup_ads;
    public String admob_publisher_id;
    public String admob_banner_unit_id;
    public String admob_interstitial_unit_id;
    public String admob_native_unit_id;
    public String admob_app_open_ad_unit_id;
    public String ad_manager_banner_unit_id;
    public String ad_manager_interstitial_unit_id;
    public String ad_manager_native_unit_id;
    public String ad_manager_app_open_ad_unit_id;
    public String fan_banner_unit_id;
    public String fan_interstitial_unit_id;
    public String fan_native_unit_id;
    public String startapp_app_id;
    public String unity_game_id;
    public String unity_banner_placement_id;
    public String unity_interstitial_placement_id;
    public String applovin_banner_ad_unit_id;
    public String applovin_interstitial_ad_unit_id;
    public String applovin_native_ad_manual_unit_id;
    public String applovin_app_open_ad_unit_id;
    public String applovin_banner_zone_id;
    public String applovin_banner_mrec_zone_id;
    public String applovin_interstitial_zone_id;
    public String ironsource_app_key;
    public String ironsource_banner_placement_name;
    public String ironsource_interstitial_placement_name;
    public String wortise_app_id;
    public String wortise_app_open_unit_id;
    public String wortise_banner_unit_id;
    public String wortise_interstitial_unit_id;
    public String wortise_native_unit_id;
    /**
     * interstitial_ad_interval and native_ad_index are the only numeric fields; as ints they
     * default to 0 where every string field defaults to null.
     */
    public int interstitial_ad_interval;
    public int native_ad_index;
    /**
     * The four native_ad_style fields pick a style per place: post list, video list, post details
     * and the exit dialog.
     */
    public String native_ad_style_post_list;
    public String native_ad_style_video_list;
    public String native_ad_style_post_details;
    public String native_ad_style_exit_dialog;
}
