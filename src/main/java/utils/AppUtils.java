package utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import app.db.FavoritesStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import api.NewsApi;
import app.models.Post;
import app.settings.AppPreferences;
import app.ui.DeferredAction;
import app.ui.DialogDismissListener;
import app.ui.FavoriteClickListener;
import app.ui.LoadingDialog;
import app.ui.OptionClickListener;
import app.ui.SubmitCallback;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Helpers of the news screens: theme, window colours, font size and layout direction from the
 * news preferences (private file "setting", AppPreferences(ctx, 1)), toolbar, network check,
 * Glide options, date/count/name formatting, share / rate / feedback intents, reports through
 * NewsApi and, as an instance (new AppUtils(activity)), the post action sheet.
 */
public final class AppUtils {

    /** Address of the feedback mail, the one the settings "contact us" mail uses. */
    private static final String FEEDBACK_EMAIL = "contact@mail.example";

    public final Activity activity;
    public final AppPreferences preferences;
    public final FavoritesStore database;
    public BottomSheetDialog sheetDialog;
    /** The report reason chosen in the post report dialog (DialogClickHandler kinds 6/7). */
    public String selectedOption;

    public AppUtils(Activity activity) {
        this.activity = activity;
        this.preferences = new AppPreferences(activity, 1);
        this.database = new FavoritesStore(activity);
    }

    /** The news splash's packed config stays packed: no decoder is written, the text comes back as given. */
    public static String decode(String text) {
        return text;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Before setContentView: the dark theme when the "theme" preference is on. A screen keeps
     * what its manifest theme says about the window action bar (screens with their own toolbar
     * call setSupportActionBar and need none); in light mode the manifest theme stays.
     */
    public static void applyTheme(Activity activity) {
        if (!new AppPreferences(activity, 1).getTheme()) {
            return;
        }
        TypedArray attrs = activity.obtainStyledAttributes(new int[]{R.attr.windowActionBar});
        boolean windowActionBar = attrs.getBoolean(0, false);
        attrs.recycle();
        activity.setTheme(windowActionBar ? R.style.AppDarkTheme_ActionBar : R.style.AppDarkTheme);
    }

    /** Splash / login / register: the theme, before setContentView. */
    public static void beforeContentView(Activity activity) {
        applyTheme(activity);
    }

    /** Splash / login / register: the window colours, after setContentView. */
    public static void afterContentView(Activity activity) {
        setupWindow(activity);
    }

    /**
     * Text scale from the "font_size" preference (0..4, default 2 = the system scale); views
     * inflated afterwards (list rows) follow it.
     */
    public static void applyFontSize(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        float factor = 0.8f + 0.1f * new AppPreferences(activity, 1).getFontSize();
        configuration.fontScale = Resources.getSystem().getConfiguration().fontScale * factor;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Layout direction of the screen from the locale in use (right to left for RTL languages). */
    public static void applyLocale(Activity activity) {
        Locale locale = activity.getResources().getConfiguration().locale;
        activity.getWindow().getDecorView().setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(locale));
    }

    public static void applyLanguage(Activity activity) {
        applyLocale(activity);
    }

    public static void setupLayout(Activity activity) {
        applyLocale(activity);
    }

    /** Status bar colour of the theme in use. */
    public static void setupStatusBar(Activity activity) {
        boolean dark = new AppPreferences(activity, 1).getTheme();
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                dark ? R.color.color_black : R.color.color_light_primary_dark));
    }

    /** Status and navigation bar colours of the theme in use. */
    public static void setupWindow(Activity activity) {
        setupStatusBar(activity);
        boolean dark = new AppPreferences(activity, 1).getTheme();
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity,
                dark ? R.color.color_dark_bottom_navigation : R.color.color_light_bottom_navigation));
    }

    /** Image viewers: black status and navigation bars. */
    public static void setupDarkWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_black));
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.color_black));
    }

    /** News home: the exit panel has gone, the window gets the screen's bar colours back. */
    public static void onOverlayDismissed(Activity activity) {
        setupWindow(activity);
    }

    /** The toolbar becomes the action bar, with the back arrow, the title and the theme's colour. */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
        boolean dark = new AppPreferences(activity, 1).getTheme();
        toolbar.setBackgroundColor(ContextCompat.getColor(activity,
                dark ? R.color.color_dark_toolbar : R.color.color_light_primary));
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /** Runs the step on the main thread after the delay (ms). */
    public static void postDelayed(Runnable runnable, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    public static void runDelayed(Runnable runnable, int delay) {
        postDelayed(runnable, delay);
    }

    /** Fills the native ad container with the layout of the style, as the post lists do. */
    public static void setNativeAdStyle(Activity activity, LinearLayout view, String style) {
        int layout = "small".equals(style) ? R.layout.wbtothya_view_native_ad_radio
                : "medium".equals(style) ? R.layout.wbtothya_view_native_ad_news
                : R.layout.wbtothya_view_native_ad_medium;
        view.removeAllViews();
        activity.getLayoutInflater().inflate(layout, view, true);
    }

    /** Saves the image under Pictures/<app name>/<name> through the system download manager. */
    public static void downloadImage(Activity activity, String name, String url) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.replace(" ", "%20")));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                activity.getString(R.string.app_name) + "/" + name);
        manager.enqueue(request);
        Toast.makeText(activity, R.string.msg_image_download, Toast.LENGTH_SHORT).show();
    }

    /**
     * Glide options of the news images: cached images are keyed to the app version. The callers
     * hand imageTransition / thumbnailRequest / requestOption / imageOption to the same slot of
     * the request builder, so all give these options.
     */
    public static RequestOptions requestOptions(Context context) {
        return RequestOptions.signatureOf(ApplicationVersionSignature.obtain(context));
    }

    public static RequestOptions requestOption(Context context) {
        return requestOptions(context);
    }

    public static RequestOptions imageOption(Context context) {
        return requestOptions(context);
    }

    public static RequestOptions imageTransition(Context context) {
        return requestOptions(context);
    }

    public static RequestOptions thumbnailRequest(Context context) {
        return requestOptions(context);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" shown relative to now ("5 minutes ago"); other text as given. */
    public static String formatDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return date;
        }
    }

    /** 999 -> "999", 1200 -> "1.2K", 3400000 -> "3.4M". */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        boolean million = count >= 1000000;
        String value = String.format(Locale.US, "%.1f", count / (million ? 1000000.0 : 1000.0));
        return (value.endsWith(".0") ? value.substring(0, value.length() - 2) : value) + (million ? "M" : "K");
    }

    /** A user name as the server sends it (HTML entities) in plain text. */
    public static String formatName(String name) {
        return formatText(name);
    }

    /** Server text with HTML entities (e.g. "&amp;") as plain text; null gives "". */
    public static String formatText(String text) {
        return text == null ? "" : Html.fromHtml(text).toString().trim();
    }

    private static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_content) + "\n" + storeLink(activity));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_share)));
    }

    /** The store page of this app: the store app, else the web page. */
    public static void rateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
        }
    }

    public static void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - " + activity.getString(R.string.settings_feedback));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_feedback)));
    }

    /** Sends a post or comment report behind a waiting dialog; SubmitCallback kind 0 answers. */
    public static void sendReport(Activity activity, String type, String postId, String commentId, String userId,
                                  String reportedUserId, String reportedName, String content, String reason) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.cancelable = false;
        loadingDialog.buildDialog();
        loadingDialog.message = activity.getString(R.string.waiting_message);
        loadingDialog.show();
        NewsApi.create(new AppPreferences(activity, 1).getBaseUrl())
                .sendReport(type, postId, commentId, userId, reportedUserId, reportedName, content, reason)
                .enqueue(new SubmitCallback(activity, loadingDialog, 0));
    }

    /** A message dialog; OK runs the listener. */
    public static void showMessage(Activity activity, String message, DeferredAction onOk) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.dialog_success)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> onOk.run())
                .show();
    }

    /**
     * The post action sheet: favourite (FavoriteClickListener; snackbar on the anchor), share,
     * report and feedback (OptionClickListener 0/1/2). Dismissing it clears sheetDialog.
     */
    public void showBottomSheetDialog(View anchor, Post post, boolean fromDetails, DeferredAction onFavoriteRemoved) {
        View view = activity.getLayoutInflater().inflate(R.layout.wbtothya_sheet_post_options, null);
        boolean dark = preferences.getTheme();
        view.setBackgroundColor(ContextCompat.getColor(activity, dark ? R.color.color_dark_background : R.color.color_light_background));
        int iconColor = ContextCompat.getColor(activity, dark ? R.color.color_dark_icon : R.color.color_light_icon);
        int textColor = ContextCompat.getColor(activity, dark ? R.color.color_dark_text : R.color.color_light_text);
        int[] icons = {R.id.img_favorite, R.id.img_share, R.id.img_report, R.id.img_feedback};
        int[] texts = {R.id.txt_favorite, R.id.txt_share, R.id.txt_report, R.id.txt_feedback};
        for (int i = 0; i < icons.length; i++) {
            ((ImageView) view.findViewById(icons[i])).setColorFilter(iconColor);
            ((TextView) view.findViewById(texts[i])).setTextColor(textColor);
        }
        ImageView favoriteIcon = view.findViewById(R.id.img_favorite);
        boolean favorite = database.findByNid(post.nid).size() > 0;
        favoriteIcon.setImageResource(favorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_outline_white);
        ((TextView) view.findViewById(R.id.txt_favorite)).setText(favorite ? R.string.option_favorite_remove : R.string.option_favorite_add);

        view.findViewById(R.id.menu_favorite).setOnClickListener(
                new FavoriteClickListener(this, fromDetails, post, anchor, favoriteIcon, onFavoriteRemoved));
        view.findViewById(R.id.menu_share).setOnClickListener(new OptionClickListener(this, post, 0));
        view.findViewById(R.id.menu_report).setOnClickListener(new OptionClickListener(this, post, 1));
        view.findViewById(R.id.menu_feedback).setOnClickListener(new OptionClickListener(this, post, 2));

        sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.setContentView(view);
        sheetDialog.setOnDismissListener(new DialogDismissListener(this));
        sheetDialog.show();
    }
}
