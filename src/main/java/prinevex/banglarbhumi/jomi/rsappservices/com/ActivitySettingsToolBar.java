/*
 * Shows the settings screen. It applies the app theme and status bar through AppUtils, inflates
 * the settings layout, and wires six buttons to SettingsClickListener instances that differ only
 * by an index from 0 to 5. The toolbar gets the settings title and becomes the action bar, and its
 * Up arrow closes the screen.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import app.ads.SettingsClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import utils.AppUtils;

public class ActivitySettingsToolBar extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after whatever theme this applies.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_settings_toolbar);
        SharedPreferences.Editor editor = getSharedPreferences("setting", MODE_PRIVATE).edit();


        AppUtils.setupStatusBar(this);

        LinearLayout parent_view = findViewById(R.id.parent_view);

        ((View) findViewById(R.id.btn_privacy_policy)).setOnClickListener(new SettingsClickListener(this, 0));

        ((View) findViewById(R.id.btn_telg)).setOnClickListener(new SettingsClickListener(this, 1));

        ((View) findViewById(R.id.btn_rate)).setOnClickListener(new SettingsClickListener(this, 2));

        ((View) findViewById(R.id.btn_more)).setOnClickListener(new SettingsClickListener(this, 3));

        ((View) findViewById(R.id.btn_about)).setOnClickListener(new SettingsClickListener(this, 4));

        ((View) findViewById(R.id.btn_contactus)).setOnClickListener(new SettingsClickListener(this, 5));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is configured first and then installed with setSupportActionBar, so its
        // items, including android.R.id.home, reach onOptionsItemSelected.
        AppUtils.setupToolbar(this, toolbar, getString(R.string.title_menu_settings));
        setSupportActionBar(toolbar);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle the back arrow press
        if (item.getItemId() == android.R.id.home) {
            finish(); // Close the current activity
            // Returning true marks the Up press as handled; every other item goes to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
