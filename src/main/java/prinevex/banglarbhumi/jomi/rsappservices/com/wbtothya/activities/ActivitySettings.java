/*
 * The settings screen. onCreate wires every row to a SettingsClickListener mode from 0 to 14 and
 * the notification row to SettingsClickHandler mode 5, then sets the theme and notification
 * switches from the stored preferences. It also shows the combined size of the internal and
 * external cache directories. onResume shows or hides the account rows each time the screen
 * returns, so a login or logout finished elsewhere shows up at once.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.io.File;

import app.callback.SettingsClickHandler;
import app.callback.SettingsClickListener;
import app.feed.SearchSuggestionAdapter;
import app.settings.AppPreferences;
import app.ui.LoadingDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * News settings: account (edit profile, login, register, logout), dark theme, font size,
 * notifications, cache and search history clearing, more apps, feedback, publisher info, privacy
 * policy, share and rate. Rows are handled by SettingsClickListener (by mode) and the notification
 * switch by SettingsClickHandler mode 5.
 */
public class ActivitySettings extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    public AppPreferences prefs;
    /**
     * The same AppPreferences object as prefs, reachable under both names.
     */
    public AppPreferences sharedPref;
    public View parentView;
    public SwitchCompat switchTheme;
    public SwitchCompat notificationSwitch;
    public TextView cacheSizeText;
    public LoadingDialog loadingDialog;
    public SearchSuggestionAdapter suggestionAdapter;
    public SearchSuggestionAdapter searchHistory;
    public String selectedFontSize;
    public String fontSizeLabel;
    public View firstLabel, firstValue, firstExtra, secondLabel, secondValue, secondExtra;
    public View thirdLabel, thirdValue, thirdExtra, fourthLabel, fourthValue, fourthExtra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbtothya_activity_settings);
        prefs = new AppPreferences(this, 1);
        sharedPref = prefs;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_menu_settings);
        }
        parentView = findViewById(R.id.parent_view);
        switchTheme = findViewById(R.id.switch_theme);
        notificationSwitch = findViewById(R.id.switch_notification);
        cacheSizeText = findViewById(R.id.txt_cache_size);

        // Listener modes run from 0 to 14 in the order of these rows; a new row needs a mode that
        // SettingsClickListener handles.
        findViewById(R.id.btn_logout).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.btn_login).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.btn_register).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.lyt_more_apps).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.lyt_feedback).setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(R.id.lyt_switch_theme).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(R.id.lyt_font_size).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(R.id.lyt_notification_settings).setOnClickListener(new SettingsClickListener(this, 7));
        findViewById(R.id.lyt_clear_cache).setOnClickListener(new SettingsClickListener(this, 8));
        findViewById(R.id.lyt_clear_search_history).setOnClickListener(new SettingsClickListener(this, 9));
        findViewById(R.id.lyt_publisher_info).setOnClickListener(new SettingsClickListener(this, 10));
        findViewById(R.id.lyt_privacy_policy).setOnClickListener(new SettingsClickListener(this, 11));
        findViewById(R.id.lyt_share).setOnClickListener(new SettingsClickListener(this, 12));
        findViewById(R.id.lyt_rate).setOnClickListener(new SettingsClickListener(this, 13));
        findViewById(R.id.txt_user_name).setOnClickListener(new SettingsClickListener(this, 14));
        // This is SettingsClickHandler mode 5, a different class from SettingsClickListener mode
        // 5, which handles the theme row.
        findViewById(R.id.lyt_notification).setOnClickListener(new SettingsClickHandler(this, 5));

        switchTheme.setChecked(prefs.getTheme());
        // Notifications count as on when the "notification" key was never stored.
        notificationSwitch.setChecked(prefs.preferences.getBoolean("notification", true));
        // dirSize returns 0 for a null or missing directory, so a device without an external cache
        // adds nothing.
        long cacheSize = dirSize(getCacheDir()) + dirSize(getExternalCacheDir());
        // For example, 1,536,000 bytes in total is shown as the start text, then about "1.5 MB",
        // then the end text; the exact format comes from Formatter.formatShortFileSize.
        cacheSizeText.setText(getString(R.string.sub_settings_clear_cache_start) + " " + Formatter.formatShortFileSize(this, cacheSize)
                + " " + getString(R.string.sub_settings_clear_cache_end));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account rows follow the login state (and whether the backend offers accounts).
        boolean feature = prefs.getLoginFeature().equals("yes");
        boolean login = prefs.getLogin();
        TextView userName = findViewById(R.id.txt_user_name);
        userName.setText(prefs.preferences.getString("user_name", ""));
        // Logged in with accounts offered: name and logout show. Logged out: login and register
        // show. Accounts not offered: all four rows are hidden.
        userName.setVisibility(feature && login ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_logout).setVisibility(feature && login ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_login).setVisibility(feature && !login ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_register).setVisibility(feature && !login ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the extra part of an information row. */
    public void setupRow(View label, View value, View extra) {
        // Each call flips extra between VISIBLE and GONE, with INVISIBLE counted as not visible; a
        // null extra leaves everything unchanged.
        if (extra != null) {
            extra.setVisibility(extra.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Adds up the file sizes under dir recursively and returns 0 for a null or missing directory.
     */
    private static long dirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        long size = 0;
        // listFiles returns null on an I/O error or when the path is not a directory; the size
        // then stays at 0 for this level.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are summed recursively; directory entries themselves add nothing.
                size += file.isDirectory() ? dirSize(file) : file.length();
            }
        }
        return size;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
