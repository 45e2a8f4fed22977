/*
 * Runs the home menu of the lite land-record screens. On create it makes sure the local SQLite
 * file exists, copying the bundled data on first launch. It then reads district records and turns
 * them into "[code]name" labels in the saved display language. A three-tile grid passes taps to a
 * shared item dispatcher, and saved location, identifier and mouza text are restored from the
 * "mypref" preferences. Its spinner callback chains the selections: a district choice queries that
 * district's blocks, and a block choice queries the mouzas for the district and block pair. Each
 * time, the code is parsed back out of the selected bracketed label.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import app.ads.NativeAdHolder;
import app.ads.NewsInterstitialAd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import base.ItemClickDispatcher;

import app.dialogs.HomeActivityClickListener;
import app.dialogs.HomeExitListener;
import app.dialogs.LogoGridAdapter;

import app.db.DatabaseCopier;

import app.util.Helpers;
import app.callback.ActivityCallbacks;

import app.db.LiteDatabaseHelper;

import records.BCodeRecord;
import records.DCodeRecord;
import records.MouCodeRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import app.ui.UiStepRunnable;

public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public GridView tabGridView;

    public NativeAdHolder nativeAdManager;
    public NewsInterstitialAd adManager;

    /**
     * These label lists belong to the activity and are reused for its whole life. Position 0
     * always holds the prompt string, so label i + 1 shows record i of the matching record list.
     * The block and mouza lists are cleared and rebuilt on every selection, while districtItems is
     * only appended to once in onCreate.
     */
    public final ArrayList blockItems = new ArrayList();
    public final ArrayList districtItems = new ArrayList();
    public final ArrayList mouzaItems = new ArrayList();
    /**
     * Raw lists of DCodeRecord, BCodeRecord and MouCodeRecord objects returned by the database
     * helper; every read casts the element back to its record type.
     */
    public ArrayList districtList;
    public ArrayList blockList;
    public ArrayList mouzaList;
    public Spinner districtSpinner, blockSpinner, mouzaSpinner;
    public TextView locationView, idnView, mouzaNameView, titleView;
    /**
     * Order must match labelsArray built in onCreate (know property, plot details, RS/LR), because
     * the grid adapter pairs labels and icons by position.
     */
    public final int[] menuIcons = {R.drawable.lite_know_property, R.drawable.lite_plot_info, R.drawable.lite_logo_rs_lr};

    public String knowPropertyLabel = "";
    public String language = "";
    public String plotDetailsLabel = "";
    public String rsLrLabel = "";

    public SharedPreferences preferences;
    public LiteDatabaseHelper databaseHelper;
    public ProgressBar progressBar;
    public final int openDelayMillis = 1000;

    /**
     * Walks every entry from getAllNetworkInfo and reports true if any entry whose type name is
     * WIFI or MOBILE (compared case-insensitively) is connected. A device connected only over
     * another transport type gets false. It is static and takes the activity only to reach the
     * connectivity service.
     */
    public static boolean isNetworkConnected(HomeActivity homeActivity) {

        boolean wifiConnected = false;
        boolean mobileConnected = false;

        ConnectivityManager connMgr = (ConnectivityManager)
                homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] networkInfoList = connMgr.getAllNetworkInfo();
        for (NetworkInfo ni : networkInfoList) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) wifiConnected = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) mobileConnected = true;
        }
        return wifiConnected || mobileConnected;
    }

    @Override
    public final void onBackPressed() {

        // Fragments on the back stack are popped one per press; the exit dialog appears only once
        // the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Do you want to Exit?");
        // Both buttons use the same listener class and differ only in the integer passed in, 1 for
        // Yes and 2 for No.
        alertDialogBuilder.setPositiveButton("Yes", new HomeExitListener(this, 1));
        alertDialogBuilder.setNegativeButton("No", new HomeExitListener(this, 2));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lite_activity_home);

        nativeAdManager = new NativeAdHolder(this);
        runOnUiThread(new UiStepRunnable(nativeAdManager, 7));

        adManager = new NewsInterstitialAd(this);
        // The interstitial gets a callback bound to this activity; onDestroy clears it again.
        adManager.callback = new ActivityCallbacks(this, 20);

        titleView = (TextView) findViewById(R.id.title);
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        titleView.setText(R.string.back_to_menu);
        backButton.setOnClickListener(new HomeActivityClickListener(this, 0));

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // MULTIPLY with white keeps the spinner drawable's own colours, tinting only its
        // indeterminate drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        locationView = (TextView) findViewById(R.id.locationId);
        idnView = (TextView) findViewById(R.id.hidden_litevalue);
        mouzaNameView = (TextView) findViewById(R.id.hidden_mouza);

        LinearLayout backgroundLayout = (LinearLayout) findViewById(R.id.background_img);

        knowPropertyLabel = getString(R.string.know_property);
        rsLrLabel = getString(R.string.rs_lr);
        plotDetailsLabel = getString(R.string.plot_details);
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        String[] labelsArray = {knowPropertyLabel, plotDetailsLabel, rsLrLabel};

        databaseHelper = new LiteDatabaseHelper(this, 0);
        // Whether this file already exists is what separates a first launch from later ones.
        File databaseFile = getApplicationContext().getDatabasePath("lite.db");
        // First launch: create the database and copy the bundled data into it
        if (!databaseFile.exists()) {

            // Opening the database once through the helper creates the databases directory and an
            // empty file. The helper's database field is then closed, if set, before
            // DatabaseCopier writes the bundled data.
            databaseHelper.getReadableDatabase();
            if (databaseHelper.database != null) databaseHelper.database.close();

            // If the copy fails, onCreate returns here. The grid, the district labels, the
            // restored text and the location click listener are then never set up.
            if (!DatabaseCopier.copyDatabase(getApplicationContext())) {
                Toast.makeText(this, "data error", Toast.LENGTH_SHORT).show();
                return;
            } else
                Toast.makeText(this, "Database copied successfully", Toast.LENGTH_SHORT).show();
        }

        // Runs on every launch, after the copy on the first one, so the district query always
        // reads the populated file.
        districtList = databaseHelper.findDCodes();
        getIntent();
        language = Locale.getDefault().getLanguage();

        // The value used below comes from the saved Language preference, falling back to "en" when
        // the key is absent.
        language = preferences.getString("Language", "en");
        if (!language.equalsIgnoreCase("en")) {
            if (language.equalsIgnoreCase("bn")) {
            }
        }

        // The prompt goes in first, so the district labels start at index 1.
        districtItems.add(this.getString(R.string.custom_district));
        if (districtList.size() > 0) {
            int index = 0;

            while (true) {
                if (index >= districtList.size()) {
                    break;
                }

                // A record with code 05 and English name Alpha becomes "[05]Alpha". "bn" uses
                // bengaliName, and any other saved language uses otherName.
                if (language.equalsIgnoreCase("en")) {
                    String districtItem = "[" + ((DCodeRecord) districtList.get(index)).code + "]" +
                            ((DCodeRecord) districtList.get(index)).englishName;

                    districtItems.add(districtItem);
                } else if (language.equalsIgnoreCase("bn")) {
                    String districtItem = "[" + ((DCodeRecord) districtList.get(index)).code + "]" +
                            ((DCodeRecord) districtList.get(index)).bengaliName;

                    districtItems.add(districtItem);
                } else {
                    String districtItem = "[" + ((DCodeRecord) districtList.get(index)).code + "]" +
                            ((DCodeRecord) districtList.get(index)).otherName;
                    districtItems.add(districtItem);
                }
                ++index;
            }
        }

        LogoGridAdapter logoGridAdapter = new LogoGridAdapter(this, labelsArray, menuIcons);
        tabGridView = (GridView) findViewById(R.id.lite_tab_view);

        tabGridView.setAdapter(logoGridAdapter);

        // Grid taps go to the shared dispatcher with code 2, along with the same labels the
        // adapter shows.
        tabGridView.setOnItemClickListener(new ItemClickDispatcher(this, 2, labelsArray));

        // The location text is shrunk to 13 sp only when a saved location exists; otherwise the
        // layout's default text and size remain.
        if (preferences.contains("locationKey")) {
            locationView.setText(preferences.getString("locationKey", ""));
            locationView.setTextSize(13.0F);
        }
        if (preferences.contains("idnKey"))
            idnView.setText(preferences.getString("idnKey", ""));

        if (preferences.contains("mouzaNameKey"))
            mouzaNameView.setText(preferences.getString("mouzaNameKey", ""));

        // The back arrow uses HomeActivityClickListener code 0 and the location text uses code 1.
        locationView.setOnClickListener(new HomeActivityClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Detaches the interstitial's callback and destroys any loaded native ad when the activity
        // goes away.
        if (adManager != null) adManager.clearCallback();

        if (nativeAdManager != null && nativeAdManager.nativeAd != null)
            nativeAdManager.nativeAd.destroy();
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {

        ArrayAdapter mouzaAdapter;
        ArrayAdapter blockAdapter;
        // Callbacks are told apart by the spinner's view id. Only the district and block spinners
        // trigger work; a selection on any other spinner falls through and does nothing.
        if (((Spinner) adapterView).getId() == R.id.dcode) {

            String selectedDistrict = String.valueOf(districtSpinner.getSelectedItem());
            // Extracts the code from the label: "[05]Alpha".split("]")[0] is "[05", and
            // substring(1) gives "05". For the prompt entry, which has no brackets, the result is
            // the prompt minus its first character, and that string is still passed to the query.
            String districtCode = selectedDistrict.split("]")[0].substring(1);
            blockList = databaseHelper.findBCodes(districtCode);
            // With no blocks found, the spinner shows only the prompt.
            if (blockList.size() == 0) {
                blockItems.clear();
                blockItems.add(this.getString(R.string.custom_block));

                blockAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, blockItems);
                blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                blockSpinner.setAdapter(blockAdapter);

                // In both branches the saved "blockKey" value is applied through
                // Helpers.selectSaved after the new adapter is attached, so the saved block can be
                // reselected.
                if (preferences.contains("blockKey"))
                    Helpers.selectSaved(preferences, "blockKey", "", blockAdapter, blockSpinner);
            } else {
                blockItems.clear();
                blockItems.add(this.getString(R.string.custom_block));
                if (blockList.size() > 0) {
                    int index = 0;

                    while (true) {
                        if (index >= blockList.size()) {
                            break;
                        }

                        if (language.equalsIgnoreCase("en")) {
                            String blockItem = "[" + ((BCodeRecord) blockList.get(index)).code + "]" + ((BCodeRecord) blockList.get(index)).englishName;
                            blockItems.add(blockItem);
                        } else if (language.equalsIgnoreCase("bn")) {
                            String blockItem = "[" + ((BCodeRecord) blockList.get(index)).code + "]" + ((BCodeRecord) blockList.get(index)).bengaliName;
                            blockItems.add(blockItem);
                        } else {
                            String blockItem = "[" + ((BCodeRecord) blockList.get(index)).code + "]" + ((BCodeRecord) blockList.get(index)).otherName;
                            blockItems.add(blockItem);
                        }
                        ++index;
                    }
                }

                blockAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, blockItems);
                blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                blockSpinner.setAdapter(blockAdapter);

                if (preferences.contains("blockKey"))
                    Helpers.selectSaved(preferences, "blockKey", "", blockAdapter, blockSpinner);
            }
        } else if (((Spinner) adapterView).getId() == R.id.bcode) {

            // The district code is read again from the district spinner's current item rather than
            // cached, because the mouza query needs both codes.
            String selectedDistrict = String.valueOf(districtSpinner.getSelectedItem());
            String districtCode = selectedDistrict.split("]")[0].substring(1);

            String selectedBlock = String.valueOf(blockSpinner.getSelectedItem());
            String blockCode = selectedBlock.split("]")[0].substring(1);

            // Passes the district and block codes together, so mouzas are looked up for that pair.
            mouzaList = databaseHelper.findMouCodesByName(districtCode, blockCode);
            if (mouzaList.size() == 0) {
                mouzaItems.clear();
                mouzaItems.add(this.getString(R.string.custom_mouza));

                mouzaAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mouzaItems);
                mouzaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                if (preferences.contains("mouzaKey"))
                    Helpers.selectSaved(preferences, "mouzaKey", "", mouzaAdapter, mouzaSpinner);
                mouzaSpinner.setAdapter(mouzaAdapter);
            } else {
                mouzaItems.clear();
                mouzaItems.add(this.getString(R.string.custom_mouza));
                if (mouzaList.size() > 0) {
                    int index = 0;

                    while (true) {
                        if (index >= mouzaList.size()) {
                            break;
                        }
                        if (language.equalsIgnoreCase("en")) {
                            String mouzaListItem = "[" + ((MouCodeRecord) mouzaList.get(index)).code + "]" + ((MouCodeRecord) mouzaList.get(index)).englishName;
                            mouzaItems.add(mouzaListItem);
                        } else if (language.equalsIgnoreCase("bn")) {
                            String mouzaListItem = "[" + ((MouCodeRecord) mouzaList.get(index)).code + "]" + ((MouCodeRecord) mouzaList.get(index)).bengaliName;
                            mouzaItems.add(mouzaListItem);
                        } else {
                            String mouzaListItem = "[" + ((MouCodeRecord) mouzaList.get(index)).code + "]" + ((MouCodeRecord) mouzaList.get(index)).otherName;
                            mouzaItems.add(mouzaListItem);
                        }
                        ++index;
                    }
                }

                // The mouza labels follow the same "[code]name" format and language choice as the
                // district and block labels.
                mouzaAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mouzaItems);
                mouzaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mouzaSpinner.setAdapter(mouzaAdapter);
                if (preferences.contains("mouzaKey"))
                    Helpers.selectSaved(preferences, "mouzaKey", "", mouzaAdapter, mouzaSpinner);
            }
        }
    }

    /**
     * No-op; the block and mouza lists keep their previous contents.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
