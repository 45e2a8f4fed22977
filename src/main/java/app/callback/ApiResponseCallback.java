/*
 * Receives the results of several different API requests through one Retrofit callback and
 * delivers each result to the screen that asked for it. The constructor fixes a kind code and a
 * target object. Both onResponse and onFailure switch on that code and cast the target to the
 * matching screen class, so a target whose class does not match its kind fails with a
 * ClassCastException when the callback runs. A reply is used only when its body is present and its
 * status is "ok". It then fills a list adapter, copies server configuration into shared
 * preferences and picks the next screen, or shows the signed-in user's avatar. Failures fall back
 * to an error view, the next screen, or a placeholder icon.
 */
package app.callback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.listeners.DialogClickListener;
import app.dialog.MultiTypeAdapter;
import app.settings.AppPreferences;
import app.responses.CommentsResponse;
import app.responses.SettingsResponse;
import app.responses.UserResponse;
import app.responses.CategoriesResponse;
import app.models.Comment;
import app.models.CategoryItem;
import app.models.AdsConfig;
import app.models.AdPlacement;
import app.models.AppSettings;
import app.models.LicenseInfo;
import app.feed.CategoryFragment;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

/**
 * Shared response callback; {@code kind} selects the target: 0 comments list,
 * 1 splash settings, 2 user profile, otherwise the categories fragment.
 */
public final class ApiResponseCallback implements Callback {
    /**
     * Branch selector read by both callback methods. Values 0, 1 and 2 have their own branches,
     * and every other value takes the categories branch.
     */
    public final int kind;
    /**
     * The screen the result is delivered to. It is stored untyped and cast in each branch, so its
     * class must agree with kind.
     */
    public final Object target;

    public ApiResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Retrofit calls this for every HTTP reply, including error codes. On an unsuccessful reply
     * body() is null, and each branch handles that the same way as a status other than "ok".
     */
    @Override
    public final void onResponse(Call call, Response httpResponse) {
        int kind = this.kind;
        Object target = this.target;
        // Each case ends in return, so no branch falls through into the next.
        switch (kind) {
            case 0:
                {
                    // A missing body or a status other than "ok" goes to refreshFailed and does
                    // not touch the list.
                    CommentsResponse response = (CommentsResponse) httpResponse.body();
                    if (response != null && response.status.equals("ok")) {
                        ActivityComments comments = (ActivityComments) target;
                        List<Comment> commentList = response.comments;
                        int defaultId = ActivityComments.DEFAULT_ID;
                        comments.setLoading(false);
                        MultiTypeAdapter adapter = comments.adapter;
                        // Both branches assign the new list and refresh the whole adapter, so the
                        // adapter's type does not change the result here.
                        switch (adapter.type) {
                            case 4:
                                adapter.data = commentList;
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                adapter.data = commentList;
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        // An empty list leaves the adapter empty and turns on the empty-state
                        // view. showEmptyState is only ever called with true in this branch.
                        if (commentList.size() == 0) {
                            comments.showEmptyState(true);
                        }
                        // Input listeners are attached only after a successful load. Tapping the
                        // message input uses CommentsClickListener kind 0, focus changes use
                        // CommentFocusListener kind 2, and the post button further down uses kind
                        // 1.
                        comments.messageInput.setOnClickListener(new CommentsClickListener(comments, 0));
                        comments.messageInput.setOnFocusChangeListener(new CommentFocusListener(comments, 2));
                        ((TextView) comments.findViewById(R.id.txt_comment_count)).setText("" + comments.adapter.getItemCount());
                        // The count and the label both come from getItemCount(), not from the list
                        // size. The count is joined to an empty string so that setText receives
                        // text rather than an int, which it would treat as a string resource id.
                        // Zero or one item gets the singular label and two or more the plural, for
                        // example 1 gives txt_comment and 2 gives txt_comments.
                        TextView commentLabel = (TextView) comments.findViewById(R.id.txt_comment_text);
                        if (comments.adapter.getItemCount() <= 1) {
                            commentLabel.setText(comments.getString(R.string.txt_comment));
                        } else {
                            commentLabel.setText(comments.getString(R.string.txt_comments));
                        }
                        ((TextView) comments.findViewById(R.id.txt_post_title)).setText(comments.postTitle);
                        comments.postButton.setOnClickListener(new CommentsClickListener(comments, 1));
                    } else {
                        // refreshFailed is static and takes the activity as its argument. It is
                        // the same handler onFailure uses for a call that was not canceled.
                        ActivityComments.refreshFailed((ActivityComments) target);
                    }
                    return;
                }
            case 1:
                {
                    SettingsResponse response = (SettingsResponse) httpResponse.body();
                    if (response != null && response.status.equals("ok")) {
                        ActivitySplash splash = (ActivitySplash) target;
                        // The response sections are first stored on the splash screen and then
                        // read back from those fields. The preference writes and the license check
                        // below therefore all use these same objects.
                        splash.settingsProvider = response.settings;
                        splash.eventBus = response.app;
                        // The chained assignment stores the ads section on the splash and also
                        // keeps a local copy, which is used for ad_status.
                        AdsConfig ads = splash.authManager = response.ads;
                        splash.pushHandler = response.ads_placement;
                        splash.notifier = response.license;
                        AppPreferences appPrefs = splash.appHelper;
                        // Every "on" inside ad_status becomes "1". So "on" is stored as "1", while
                        // "off" or "0" is stored unchanged.
                        String adStatus = ads.ad_status.replace("on", "1");
                        AdsConfig adsConfig = splash.authManager;
                        String ad_type = adsConfig.ad_type;
                        String backup_ads = adsConfig.backup_ads;
                        String admob_publisher_id = adsConfig.admob_publisher_id;
                        String admob_banner_unit_id = adsConfig.admob_banner_unit_id;
                        String admob_interstitial_unit_id = adsConfig.admob_interstitial_unit_id;
                        String admob_native_unit_id = adsConfig.admob_native_unit_id;
                        String admob_app_open_ad_unit_id = adsConfig.admob_app_open_ad_unit_id;
                        String ad_manager_banner_unit_id = adsConfig.ad_manager_banner_unit_id;
                        String ad_manager_interstitial_unit_id = adsConfig.ad_manager_interstitial_unit_id;
                        String ad_manager_native_unit_id = adsConfig.ad_manager_native_unit_id;
                        String ad_manager_app_open_ad_unit_id = adsConfig.ad_manager_app_open_ad_unit_id;
                        String fan_banner_unit_id = adsConfig.fan_banner_unit_id;
                        String fan_interstitial_unit_id = adsConfig.fan_interstitial_unit_id;
                        String fan_native_unit_id = adsConfig.fan_native_unit_id;
                        String startapp_app_id = adsConfig.startapp_app_id;
                        String unity_game_id = adsConfig.unity_game_id;
                        String unity_banner_placement_id = adsConfig.unity_banner_placement_id;
                        String unity_interstitial_placement_id = adsConfig.unity_interstitial_placement_id;
                        String applovin_banner_ad_unit_id = adsConfig.applovin_banner_ad_unit_id;
                        String applovin_interstitial_ad_unit_id = adsConfig.applovin_interstitial_ad_unit_id;
                        String applovin_native_ad_manual_unit_id = adsConfig.applovin_native_ad_manual_unit_id;
                        String applovin_app_open_ad_unit_id = adsConfig.applovin_app_open_ad_unit_id;
                        String applovin_banner_zone_id = adsConfig.applovin_banner_zone_id;
                        String applovin_banner_mrec_zone_id = adsConfig.applovin_banner_mrec_zone_id;
                        String applovin_interstitial_zone_id = adsConfig.applovin_interstitial_zone_id;
                        String ironsource_app_key = adsConfig.ironsource_app_key;
                        String ironsource_banner_placement_name = adsConfig.ironsource_banner_placement_name;
                        String ironsource_interstitial_placement_name = adsConfig.ironsource_interstitial_placement_name;
                        String wortise_app_id = adsConfig.wortise_app_id;
                        String wortise_app_open_unit_id = adsConfig.wortise_app_open_unit_id;
                        String wortise_banner_unit_id = adsConfig.wortise_banner_unit_id;
                        String wortise_interstitial_unit_id = adsConfig.wortise_interstitial_unit_id;
                        String wortise_native_unit_id = adsConfig.wortise_native_unit_id;
                        int interstitial_ad_interval = adsConfig.interstitial_ad_interval;
                        int native_ad_index = adsConfig.native_ad_index;
                        // appHelper's editor receives three groups in turn: ad network ids, native
                        // ad styles, then placement flags. Each group is committed by its own
                        // apply(), which updates the in-memory preferences at once and writes to
                        // disk in the background.
                        SharedPreferences.Editor editor = appPrefs.editor;
                        editor.putString("ad_status", adStatus);
                        editor.putString("ad_type", ad_type);
                        editor.putString("backup_ads", backup_ads);
                        editor.putString("admob_publisher_id", admob_publisher_id);
                        editor.putString("admob_banner_unit_id", admob_banner_unit_id);
                        editor.putString("admob_interstitial_unit_id", admob_interstitial_unit_id);
                        editor.putString("admob_native_unit_id", admob_native_unit_id);
                        editor.putString("admob_app_open_ad_unit_id", admob_app_open_ad_unit_id);
                        editor.putString("ad_manager_banner_unit_id", ad_manager_banner_unit_id);
                        editor.putString("ad_manager_interstitial_unit_id", ad_manager_interstitial_unit_id);
                        editor.putString("ad_manager_native_unit_id", ad_manager_native_unit_id);
                        editor.putString("ad_manager_app_open_ad_unit_id", ad_manager_app_open_ad_unit_id);
                        editor.putString("fan_banner_unit_id", fan_banner_unit_id);
                        editor.putString("fan_interstitial_unit_id", fan_interstitial_unit_id);
                        editor.putString("fan_native_unit_id", fan_native_unit_id);
                        editor.putString("startapp_app_id", startapp_app_id);
                        editor.putString("unity_game_id", unity_game_id);
                        editor.putString("unity_banner_placement_id", unity_banner_placement_id);
                        editor.putString("unity_interstitial_placement_id", unity_interstitial_placement_id);
                        editor.putString("applovin_banner_ad_unit_id", applovin_banner_ad_unit_id);
                        editor.putString("applovin_interstitial_ad_unit_id", applovin_interstitial_ad_unit_id);
                        editor.putString("applovin_native_ad_manual_unit_id", applovin_native_ad_manual_unit_id);
                        editor.putString("applovin_app_open_ad_unit_id", applovin_app_open_ad_unit_id);
                        editor.putString("applovin_banner_zone_id", applovin_banner_zone_id);
                        editor.putString("applovin_banner_mrec_zone_id", applovin_banner_mrec_zone_id);
                        editor.putString("applovin_interstitial_zone_id", applovin_interstitial_zone_id);
                        editor.putString("ironsource_app_key", ironsource_app_key);
                        // Some keys differ from the field names. The placement-name and unit-id
                        // fields of the last two networks are saved under shorter keys ending in
                        // _id, so code reading them must use these exact key strings.
                        editor.putString("ironsource_banner_id", ironsource_banner_placement_name);
                        editor.putString("ironsource_interstitial_id", ironsource_interstitial_placement_name);
                        editor.putString("wortise_app_id", wortise_app_id);
                        editor.putString("wortise_app_open_id", wortise_app_open_unit_id);
                        editor.putString("wortise_banner_id", wortise_banner_unit_id);
                        editor.putString("wortise_interstitial_id", wortise_interstitial_unit_id);
                        editor.putString("wortise_native_id", wortise_native_unit_id);
                        // The two integers are copied as given; no range is checked here.
                        editor.putInt("interstitial_ad_interval", interstitial_ad_interval);
                        editor.putInt("native_ad_index", native_ad_index);
                        editor.apply();
                        AppPreferences nativePrefs = splash.appHelper;
                        AdsConfig nativeAds = splash.authManager;
                        String native_ad_style_post_list = nativeAds.native_ad_style_post_list;
                        String native_ad_style_video_list = nativeAds.native_ad_style_video_list;
                        String native_ad_style_post_details = nativeAds.native_ad_style_post_details;
                        String native_ad_style_exit_dialog = nativeAds.native_ad_style_exit_dialog;
                        SharedPreferences.Editor nativeEditor = nativePrefs.editor;
                        nativeEditor.putString("native_ad_style_post_list", native_ad_style_post_list);
                        nativeEditor.putString("native_ad_style_video_list", native_ad_style_video_list);
                        nativeEditor.putString("native_ad_style_post_details", native_ad_style_post_details);
                        nativeEditor.putString("native_ad_style_exit_dialog", native_ad_style_exit_dialog);
                        nativeEditor.apply();
                        AppPreferences placementPrefs = splash.appHelper;
                        AdPlacement placement = splash.pushHandler;
                        // A placement flag is true only for the exact value 1. A value of 0, 2 or
                        // any other number stores false.
                        boolean z = placement.banner_home == 1;
                        boolean z1 = placement.banner_post_details == 1;
                        boolean z2 = placement.banner_category_details == 1;
                        boolean z3 = placement.banner_search == 1;
                        boolean z4 = placement.banner_comment == 1;
                        boolean z5 = placement.interstitial_post_list == 1;
                        boolean z6 = placement.interstitial_post_details == 1;
                        boolean z7 = placement.native_ad_post_list == 1;
                        boolean z8 = placement.native_ad_post_details == 1;
                        boolean z9 = placement.native_ad_exit_dialog == 1;
                        boolean z10 = placement.app_open_ad_on_start == 1;
                        boolean z11 = placement.app_open_ad_on_resume == 1;
                        SharedPreferences.Editor placementEditor = placementPrefs.editor;
                        placementEditor.putBoolean("banner_home", z);
                        placementEditor.putBoolean("banner_post_details", z1);
                        placementEditor.putBoolean("banner_category_details", z2);
                        placementEditor.putBoolean("banner_search", z3);
                        placementEditor.putBoolean("banner_comment", z4);
                        placementEditor.putBoolean("interstitial_post_list", z5);
                        placementEditor.putBoolean("interstitial_post_details", z6);
                        placementEditor.putBoolean("native_ad_post_list", z7);
                        placementEditor.putBoolean("native_ad_post_details", z8);
                        placementEditor.putBoolean("native_ad_exit_dialog", z9);
                        placementEditor.putBoolean("app_open_ad_on_start", z10);
                        placementEditor.putBoolean("app_open_ad_on_resume", z11);
                        placementEditor.apply();
                        // General settings, license details and redirect_url go to a different
                        // preference store, splash.prefs, not appHelper.
                        AppPreferences prefs = splash.prefs;
                        AppSettings settings = splash.settingsProvider;
                        String privacy_policy = settings.privacy_policy;
                        String publisher_info = settings.publisher_info;
                        String login_feature = settings.login_feature;
                        String comment_approval = settings.comment_approval;
                        String video_menu = settings.video_menu;
                        String more_apps_url = settings.more_apps_url;
                        String youtube_api_key = settings.youtube_api_key;
                        LicenseInfo license = splash.notifier;
                        String item_id = license.item_id;
                        String item_name = license.item_name;
                        String license_type = license.license_type;
                        // redirect_url is taken from the app section, not from the settings or
                        // license sections.
                        String redirect_url = splash.eventBus.redirect_url;
                        SharedPreferences.Editor settingsEditor = prefs.editor;
                        settingsEditor.putString("privacy_policy", privacy_policy);
                        settingsEditor.putString("publisher_info", publisher_info);
                        settingsEditor.putString("login_feature", login_feature);
                        settingsEditor.putString("comment_approval", comment_approval);
                        settingsEditor.putString("video_menu", video_menu);
                        settingsEditor.putString("more_apps_url", more_apps_url);
                        settingsEditor.putString("youtube_api_key", youtube_api_key);
                        settingsEditor.putString("item_id", item_id);
                        settingsEditor.putString("item_name", item_name);
                        settingsEditor.putString("license_type", license_type);
                        settingsEditor.putString("redirect_url", redirect_url);
                        settingsEditor.apply();
                        // License check: only a matching item id and name may continue
                        if (splash.notifier.item_id.equals("10771397") && splash.notifier.item_name.equals("Android News App")) {
                            String status = splash.eventBus.status;
                            // An app status of "0" opens AppBaseActivity and finishes the splash,
                            // so pressing back does not return to it. A null status or any other
                            // value continues by the normal route.
                            if (status != null && status.equals("0")) {
                                splash.startActivity(new Intent(splash.getApplicationContext(), AppBaseActivity.class));
                                splash.finish();
                            } else {
                                splash.navigateToNextScreen();
                            }
                        } else {
                            // The dialog is not cancelable, so it closes only through one of its
                            // two buttons. Each button's listener receives this callback, with
                            // kinds 0 and 1.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(splash, 0).setTitle("Invalid License");
                            builder.setMessage("Whoops! this application cannot be accessed due to invalid License ");
                            builder.setPositiveButton("Exit", new SplashDismissListener(this, 0));
                            builder.setNegativeButton("Later", new SplashDismissListener(this, 1));
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                    return;
                }
            case 2:
                {
                    UserResponse response = (UserResponse) httpResponse.body();
                    if (response != null && response.status.equals("ok")) {
                        MainActivity activity = (MainActivity) target;
                        // The user record is stored as the activity's session before its image
                        // name is tested, so activity.session is set even when no avatar is shown.
                        // An empty image name selects the built-in icon.
                        if ((activity.session = response.response).image.equals("")) {
                            activity.profileImage.setImageResource(R.drawable.ic_account_circle_white);
                            // With no image, only the generic icon is shown, tinted to suit the
                            // theme.
                            activity.avatarImage.setVisibility(View.GONE);
                            // getTheme() returning true picks the dark icon colour and false picks
                            // white. SRC_IN keeps the icon's shape and replaces its colour.
                            if (activity.prefs.getTheme()) {
                                activity.profileImage.setColorFilter(ContextCompat.getColor(activity, R.color.color_dark_icon),
                                        PorterDuff.Mode.SRC_IN);
                            } else {
                                activity.profileImage.setColorFilter(ContextCompat.getColor(activity, R.color.color_white),
                                        PorterDuff.Mode.SRC_IN);
                            }
                        } else {
                            // The avatar URL is the base URL, then /upload/avatar/, then the image
                            // name with spaces turned into %20. For example, "my pic.jpg" becomes
                            // .../upload/avatar/my%20pic.jpg. The image is scaled to 54 by 54
                            // pixels, cached on disk and cropped to a circle. The signature from
                            // the application version keeps cached copies separate between
                            // installed versions.
                            BaseRequestOptions avatarRequest = Glide.with(activity)
                                    .load(activity.prefs.getBaseUrl() + "/upload/avatar/" + activity.session.image.replace(" ", "%20"))
                                    .apply(new RequestOptions().override(54, 54)).signature(ApplicationVersionSignature.obtain(activity));
                            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                            ((RequestBuilder) ((RequestBuilder) avatarRequest.diskCacheStrategy(cacheStrategy)).circleCrop()).into(activity.profileImage);
                            // The same request is built a second time for avatarImage, so each
                            // view gets its own load with identical options.
                            Glide.with(activity)
                                    .load(activity.prefs.getBaseUrl() + "/upload/avatar/" + activity.session.image.replace(" ", "%20"))
                                    .apply(new RequestOptions().override(54, 54)).signature(ApplicationVersionSignature.obtain(activity)).diskCacheStrategy(cacheStrategy).circleCrop().into(activity.avatarImage);
                            // The avatar view appears only when an image name exists.
                            activity.avatarImage.setVisibility(View.VISIBLE);
                        }
                        // A session status of "0" shows a dialog that cannot be cancelled and
                        // hides avatarImage. The hide comes after the image branch, so it
                        // overrides the VISIBLE set there.
                        if (activity.session.status.equals("0")) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                            builder.setTitle(R.string.whops);
                            builder.setMessage(R.string.login_disabled);
                            builder.setPositiveButton(R.string.dialog_ok, new DialogClickListener(activity, 7));
                            builder.setCancelable(false);
                            builder.show();
                            activity.avatarImage.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            default:
                {
                    // Mirrors the comments branch. A missing body or a status other than "ok"
                    // shows the fragment's load error.
                    CategoriesResponse response = (CategoriesResponse) httpResponse.body();
                    if (response != null && response.status.equals("ok")) {
                        CategoryFragment fragment = (CategoryFragment) target;
                        List<CategoryItem> categories = response.categories;
                        MultiTypeAdapter adapter = fragment.adapter;
                        switch (adapter.type) {
                            case 4:
                                adapter.data = categories;
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                adapter.data = categories;
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        // Here loading is cleared after the adapter is filled, the reverse of the
                        // order in the comments branch.
                        fragment.setLoading(false);
                        if (categories.size() == 0) {
                            fragment.showEmptyState(true);
                        }
                    } else {
                        CategoryFragment.showLoadError((CategoryFragment) target);
                    }
                    return;
                }
        }
    }

    /**
     * Retrofit calls this for network or conversion errors and for canceled calls; no response
     * body is available here.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A canceled call shows no error, so canceling the request does not put the
                // comments screen into its failed state.
                if (!call.isCanceled()) {
                    ActivityComments.refreshFailed((ActivityComments) target);
                }
                return;
            case 1:
                {
                    // No preference is written by this callback on failure. The splash still moves
                    // on to its next screen.
                    ActivitySplash splash = (ActivitySplash) target;
                    int defaultMode = ActivitySplash.DEFAULT_MODE;
                    splash.navigateToNextScreen();
                    return;
                }
            case 2:
                {
                    MainActivity activity = (MainActivity) target;
                    // The placeholder depends on the stored login feature setting. Exactly "yes"
                    // shows the account icon, and any other value shows the settings icon.
                    if (activity.prefs.getLoginFeature().equals("yes")) {
                        activity.profileImage.setImageResource(R.drawable.ic_account_circle_white);
                    } else {
                        activity.profileImage.setImageResource(R.drawable.ic_settings_white);
                    }
                    return;
                }
            default:
                // As with comments, a canceled call leaves the fragment without an error view.
                if (!call.isCanceled()) {
                    CategoryFragment.showLoadError((CategoryFragment) target);
                }
                return;
        }
    }
}
