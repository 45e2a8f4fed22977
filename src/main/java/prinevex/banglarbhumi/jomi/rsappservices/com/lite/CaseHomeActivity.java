/*
 * Builds a cascading district, block and mouza picker from a local SQLite database named lite.db,
 * copying the database in first if that file does not exist yet. onCreate loads the district
 * records, builds "[code]name" labels in the language stored in preferences, restores the saved
 * location, IDN and mouza text from the "mypref" preferences, and attaches click listeners.
 * onItemSelected refills the next spinner down. Picking a district queries its blocks, and picking
 * a block queries the mouzas for that district and block. After each refill, Helpers.selectSaved
 * is given a stored key so the spinner can return to an earlier choice. Codes are read back by
 * parsing the label text, so the label format and the parsing must stay in step.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.lite;

import app.ads.NativeAdHolder;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import app.dialogs.CaseHomeClickListener;
import app.dialogs.SubmitDialogListener;

import app.db.DatabaseCopier;

import app.util.Helpers;

import app.db.LiteDatabaseHelper;

import records.BCodeRecord;
import records.DCodeRecord;
import records.MouCodeRecord;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import app.ui.UiStepRunnable;

/**
 * Implements OnItemSelectedListener so the district and block spinners can share one callback,
 * which tells them apart by view id.
 */
public class CaseHomeActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public static final int initialIndex = 0;
    public final int submitDelayMillis = 1000;
    public Spinner districtSpinner;
    public Spinner blockSpinner;
    public Spinner mouzaSpinner;
    /**
     * The three label lists are final and reused: each refill clears and repopulates them. Index 0
     * always holds a placeholder string, so label i+1 matches record i.
     */
    public final ArrayList<String> blockLabels = new ArrayList();
    public final ArrayList<String> districtLabels = new ArrayList<>();
    public final ArrayList<String> mouzaLabels = new ArrayList<>();
    public TextView mouzaNameView;

    /**
     * Record lists returned by dbHelper; blocks and mouzas are replaced on every matching spinner
     * selection.
     */
    public ArrayList<DCodeRecord> districts;
    public ArrayList<BCodeRecord> blocks;
    public ArrayList<MouCodeRecord> mouzas;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public String language = "";

    public TextView liteValueView;
    public LiteDatabaseHelper dbHelper;
    public TextView locationView;

    public NativeAdHolder adHolder;

    /**
     * Scans every NetworkInfo entry and returns true as soon as any entry of type WIFI or MOBILE
     * reports connected, in either order. Other network types are ignored, and an empty array
     * gives false.
     */
    public static boolean isNetworkAvailable(
            CaseHomeActivity caseHomeActivity) {

        boolean flag_wifi = false;
        boolean flag_mobile = false;
        ConnectivityManager cm = (ConnectivityManager) caseHomeActivity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfos = cm.getAllNetworkInfo();
        for (NetworkInfo netInfo : netInfos) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    flag_wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    flag_mobile = true;
        }
        if (flag_wifi == true || flag_mobile == true)
            return true;
        return false;
    }

    /**
     * The suppression covers the getSupportActionBar() calls below, which are made after
     * setSupportActionBar has installed the toolbar.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_activity_home_casestatus);


        // Initialize native ad holder
        adHolder = new NativeAdHolder(this);

        runOnUiThread(new UiStepRunnable(adHolder, 7));


        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar navigation, the case status card and the location view all use
        // CaseHomeClickListener, each with its own mode argument.
        toolbar.setNavigationOnClickListener(new CaseHomeClickListener(this,0));
        // end toolbar

        progressBar = findViewById(R.id.progressBar);
        // Tints the indeterminate spinner drawable with white using MULTIPLY.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        locationView = findViewById(R.id.locationId);
        liteValueView = findViewById(R.id.hidden_litevalue);
        mouzaNameView = findViewById(R.id.hidden_mouza);

        final String know_property = getString(R.string.know_property);
        final String rs_lr = getString(R.string.rs_lr);
        final String plot_details = getString(R.string.plot_details);
        // The same "mypref" file is read by CaseStatusDetail, so its keys are shared between the
        // two screens.
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        dbHelper = new LiteDatabaseHelper(this, 0);
        // First-run path: the helper's database is opened and its database field closed, so no
        // handle is left open, before DatabaseCopier.copyDatabase writes the file.
        if (!getApplicationContext().getDatabasePath("lite.db").exists()) {
            dbHelper.getReadableDatabase();
            if (dbHelper.database != null) {
                dbHelper.database.close();
            }

            boolean isDbCopied = DatabaseCopier.copyDatabase(getApplicationContext());
            if (isDbCopied) {
                Toast.makeText(this, "Database copied successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "data error", Toast.LENGTH_SHORT).show();
                // On a failed copy onCreate stops here: districts stay null, no labels are built
                // and the click listeners below are never attached.
                return;
            }
        }
        // Runs after any copy; on later launches the existing lite.db is read unchanged.
        districts = dbHelper.findDCodes();

        Intent intent = getIntent();
        language = Locale.getDefault().getLanguage();
        // The stored "Language" value, defaulting to "en", decides which name field each label
        // shows.
        language = prefs.getString("Language", "en");

        if (language.equalsIgnoreCase("en")) {

        } else if (language.equalsIgnoreCase("bn")) {

        } else {

        }
        // The placeholder goes first, so N districts produce N+1 labels.
        districtLabels.add(getString(R.string.custom_district));
        if (districts.size() > 0) {
            for (int i = 0; i <districts.size(); i++) {
                // "en" picks englishName and "bn" picks bengaliName. Any other language falls back
                // to otherName.
                if (language.equalsIgnoreCase("en")) {
                    // Example: code 12 with englishName "Alpha" becomes "[12]Alpha", which the
                    // parsing in onItemSelected turns back into "12".
                    districtLabels.add("[" + districts.get(i).code + "]" + districts.get(i).englishName);
                } else if (language.equalsIgnoreCase("bn")) {
                    districtLabels.add("[" + districts.get(i).code + "]" + districts.get(i).bengaliName);
                } else {
                    districtLabels.add("[" + districts.get(i).code + "]" + districts.get(i).otherName);

                }

            }

        }


        // Saved values are copied into the views only when their keys exist. The location text is
        // shrunk to 13sp only when a saved location is shown.
        if (prefs.contains("locationKey")) {
            locationView.setText(prefs.getString("locationKey", ""));
            locationView.setTextSize(13.0f);
        }
        if (prefs.contains("idnKey")) {
            liteValueView.setText(prefs.getString("idnKey", ""));
        }
        if (prefs.contains("mouzaNameKey")) {
            mouzaNameView.setText(prefs.getString("mouzaNameKey", ""));
        }


        LinearLayout caseStatusLayout = findViewById(R.id.ll);

        CardView caseStatusView = findViewById(R.id.case_status_view);
        caseStatusView.setOnClickListener(new CaseHomeClickListener(this,1));
        locationView.setOnClickListener(new CaseHomeClickListener(this,2));


    }


    /**
     * Releases the native ad only if the holder actually received one.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroy native ad
        if (adHolder != null && adHolder.nativeAd != null) {
            adHolder.nativeAd.destroy();
        }
    }

    /**
     * Pops one fragment back-stack entry first. The exit confirmation appears only when the stack
     * is empty, and its Yes and No buttons go to SubmitDialogListener with different modes.
     */
    @Override
    public final void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Do you want to Exit?");
            alertDialog.setPositiveButton("Yes", new SubmitDialogListener(this,2));
            alertDialog.setNegativeButton("No", new SubmitDialogListener(this,3));
            alertDialog.create().show();
        }
    }

    /**
     * Dispatches on the id of the spinner that fired. A district choice reloads blocks, a block
     * choice reloads mouzas, and any other spinner is ignored.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {

        if (((Spinner) parent).getId() == R.id.dcode) {
            String value = String.valueOf(districtSpinner.getSelectedItem());
            // The code is the text between the leading "[" and the first "]". For example,
            // "[12]Alpha" splits to "[12", and substring(1) gives "12". A label without "]" yields
            // the whole label minus its first character.
            String districtCode = value.split("]")[0].substring(1);
            blocks = dbHelper.findBCodes(districtCode);
            // With no blocks, the spinner gets only the placeholder and the saved block is offered
            // for reselection. The return skips the label-building loop below.
            if (blocks.size() == 0) {
                blockLabels.clear();
                blockLabels.add(getString(R.string.custom_block));
                ArrayAdapter blockAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blockLabels);
                blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                blockSpinner.setAdapter(blockAdapter);
                if (prefs.contains("blockKey")) {
                    // Passes the stored "blockKey" value, with "" as the default, together with
                    // the new adapter and spinner so the earlier block can be selected again.
                    Helpers.selectSaved(prefs, "blockKey", "", blockAdapter, blockSpinner);

                }
                return;
            }

            // Same rebuild as the district labels: placeholder first, then one "[code]name" label
            // per block in the current language.
            blockLabels.clear();
            blockLabels.add(getString(R.string.custom_block));
            if (blocks.size() > 0) {
                for (int i = 0; i <blocks.size(); i++) {
                    if (language.equalsIgnoreCase("en")) {
                        blockLabels.add("[" + blocks.get(i).code + "]" + blocks.get(i).englishName);
                    } else if (language.equalsIgnoreCase("bn")) {
                        blockLabels.add("[" + blocks.get(i).code + "]" + blocks.get(i).bengaliName);
                    } else {
                        blockLabels.add("[" + blocks.get(i).code + "]" + blocks.get(i).otherName);

                    }

                }
            }
            ArrayAdapter blockAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blockLabels);
            blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            blockSpinner.setAdapter(blockAdapter);
            if (prefs.contains("blockKey")) {
                Helpers.selectSaved(prefs, "blockKey", "", blockAdapter, blockSpinner);

            }
        } else if (((Spinner) parent).getId() == R.id.bcode) {
            // Both spinners are read because mouzas are looked up by the district and block codes
            // together.
            String d_value = String.valueOf(districtSpinner.getSelectedItem());
            String b_value = String.valueOf(blockSpinner.getSelectedItem());
            String districtCode = d_value.split("]")[0].substring(1);
            String blockCode = b_value.split("]")[0].substring(1);
            // Uses the same bracket parsing as the district branch for both codes before querying.
            mouzas = dbHelper.findMouCodesByName(districtCode, blockCode);

            // With no mouzas, only the placeholder is offered, and the return skips the loop
            // below.
            if (mouzas.size() == 0) {
                mouzaLabels.clear();
                mouzaLabels.add(getString(R.string.custom_mouza));
                ArrayAdapter mouzaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mouzaLabels);
                mouzaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                if (prefs.contains("mouzaKey")) {
                    Helpers.selectSaved(prefs, "mouzaKey", "", mouzaAdapter, mouzaSpinner);

                }
                mouzaSpinner.setAdapter(mouzaAdapter);
                return;
            }
            // Rebuilds the mouza labels with the same placeholder-then-"[code]name" layout and
            // language choice as the other spinners.
            mouzaLabels.clear();
            mouzaLabels.add(getString(R.string.custom_mouza));
            if (mouzas.size() > 0) {
                for (int i = 0; i < mouzas.size(); i++) {
                    if (language.equalsIgnoreCase("en")) {
                        mouzaLabels.add("[" + mouzas.get(i).code + "]" + mouzas.get(i).englishName);
                    } else if (language.equalsIgnoreCase("bn")) {
                        mouzaLabels.add("[" + mouzas.get(i).code + "]" + mouzas.get(i).bengaliName);
                    } else {
                        mouzaLabels.add("[" + mouzas.get(i).code + "]" + mouzas.get(i).otherName);

                    }

                }
            }
            ArrayAdapter mouzaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mouzaLabels);
            mouzaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            mouzaSpinner.setAdapter(mouzaAdapter);
            // Offers the stored "mouzaKey" value after the new adapter is installed.
            if (prefs.contains("mouzaKey")) {
                Helpers.selectSaved(prefs, "mouzaKey", "", mouzaAdapter, mouzaSpinner);

            }
        }
    }

    /**
     * Clearing a selection leaves the dependent spinners as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {

    }



}
