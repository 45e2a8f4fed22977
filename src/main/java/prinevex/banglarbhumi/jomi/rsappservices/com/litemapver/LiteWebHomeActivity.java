/*
 * Runs a land-record search screen where the user picks a district, block and mouza from spinners
 * and then chooses a search mode before submitting. On first run, onCreate copies the bundled
 * "lite.db" asset into the app's database path. It then reads the "call_type" intent extra (1 to
 * 5) to decide the title and which controls show. The label lists are seeded with saved choices or
 * language placeholders, and the district spinner is filled from the database. Spinner, radio and
 * button events go to listener objects handed this activity and an integer action code. Its fields
 * are public, so those objects can reach them.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.DelayedActionTimer;
import app.ads.NativeAdHolder;
import app.ads.NewsInterstitialAd;
import app.db.LiteDatabaseHelper;
import app.handlers.ButtonActionListener;
import app.handlers.DialogButtonListener;
import app.handlers.MouzaItemClickListener;
import app.handlers.DistrictRecord;
import app.handlers.MouzaItem;
import app.handlers.AppHelper;
import app.handlers.SearchTextWatcher;
import app.handlers.StringTriple;
import app.handlers.WebHomeSpinnerListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteClosable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import app.callback.ActivityCallbacks;
import app.ui.UiStepRunnable;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import android.util.Log;

public class LiteWebHomeActivity extends AppCompatActivity {

    public ArrayList<StringTriple> blockItems;

    public ArrayList<MouzaItem> mouzaItems;

    /**
     * Starts as its own empty list, but onCreate points it at districtLabels while filling
     * districts, so afterwards both names refer to one list.
     */
    public ArrayList<String> activeLabels=new ArrayList<>();

    public NestedScrollView bodyScroll;


    public ProgressBar progressBar;
    public TextView mouzaSearchView;

    public Dialog mouzaDialog;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * 0 selects Bengali text in every label branch shown here; any other value selects English.
     */
    public int language=0;
    public LiteDatabaseHelper databaseHelper;

    public TextView mouzaText;

    public ArrayList<DistrictRecord> districtRecords;
    public String savedDistrict, savedBlock, savedMouza;

    /**
     * Overwritten in onCreate from the "call_type" extra, which defaults to 1 when absent.
     */
    public int callType = 0;
    public String lastDistrict, lastBlock, lastMouza;
    public String intentCode, selectedMouza;
    public String khatiyanType;
    public String districtCode, blockCode, mouzaCode;



    public NewsInterstitialAd interstitial;
    public NativeAdHolder nativeAdHolder;
    /**
     * These label lists are final, so only their contents change. Entry 0 is either a saved name
     * or a placeholder.
     */
    public final ArrayList<String> blockLabels = new ArrayList<>();
    public final ArrayList<String> mouzaLabels = new ArrayList<>();
    public final ArrayList blockPlaceholders = new ArrayList();
    public final ArrayList<String> districtLabels = new ArrayList<>();
    public final ArrayList mouzaPlaceholders = new ArrayList();


    public Spinner districtSpinner, blockSpinner, mouzaSpinner;
    public String selectOption="K";

    public LinearLayout khatiyanTypeContainer, searchTypeContainer;
    public RadioGroup mainRadioGroup, khatiyanRadioGroup;
    public RadioButton  khatiyanRadio, plotRadio, rsLrRadio, searchTypeRadio, bengaliRadio, englishRadio, khatiyanTypeRadio;

    public Button submitButton;

/**
 * Builds a new dialog on each call, separate from mouzaDialog, and shows it before looking up its
 * views. The watcher and the click listener both receive the same filteredList[0] instance along
 * with the full list and action code 0.
 */
public final void showSearchDialog(ArrayList list) {
    // A one-element array, so the list reference can be captured by the listener objects below.
    final ArrayList[] filteredList = {new ArrayList<>()};

    Dialog dialog = new Dialog(LiteWebHomeActivity.this);
    dialog.setContentView(R.layout.mouzalistlayout);
    // The width and height are raw pixels, not density-independent units.
    dialog.getWindow().setLayout(900, 2000);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();

    EditText editText = dialog.findViewById(R.id.edit_text);
    editText.setHint(language==0?"সার্চ করুন":"Search here");
    ListView listView = dialog.findViewById(R.id.list_view);

    ArrayAdapter adapter = new ArrayAdapter<>(LiteWebHomeActivity.this, android.R.layout.simple_spinner_dropdown_item, list);
    listView.setAdapter(adapter);

    // Set the selected item based on the spinner's selected position
    try {
        // The start position always comes from mouzaSpinner, whatever list was passed. Any
        // exception is swallowed so the dialog still opens.
        listView.setSelection(mouzaSpinner.getSelectedItemPosition());
    } catch (Exception e) {
    }

    editText.addTextChangedListener(new SearchTextWatcher(LiteWebHomeActivity.this, filteredList[0], list, listView, 0));

    listView.setOnItemClickListener(new MouzaItemClickListener(LiteWebHomeActivity.this, filteredList[0], list, dialog, 0));
}



    @Override
    public final void onBackPressed() {
        // Pops a fragment when one is on the back stack. Otherwise it asks for exit confirmation,
        // with action code 0 for Yes and 1 for No.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Do you want to Exit?");
            dialog.setPositiveButton("Yes", new DialogButtonListener(LiteWebHomeActivity.this, 0));
            dialog.setNegativeButton("No", new DialogButtonListener(LiteWebHomeActivity.this, 1));
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.litemapver_activity_home);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Toolbar navigation clicks go to action code 3.
        toolbar.setNavigationOnClickListener(new ButtonActionListener(LiteWebHomeActivity.this, 3));

        nativeAdHolder = new NativeAdHolder(this);
        // onCreate already runs on the UI thread, so runOnUiThread runs step 7 immediately rather
        // than queuing it.
        this.runOnUiThread(new UiStepRunnable(nativeAdHolder, 7));

        interstitial = new NewsInterstitialAd(this);
        interstitial.callback = new ActivityCallbacks(this, 23);

        callType = getIntent().getIntExtra("call_type", 1);
        progressBar = findViewById(R.id.pgb);
        bodyScroll = findViewById(R.id.body);
        mouzaSearchView = findViewById(R.id.mouza_search);

        // Built with two 3000 ms values and action code 4, and started at once.
        DelayedActionTimer timer = new DelayedActionTimer(this, 3000L, 3000L, 4);
        timer.start();

        // Prepared with the same layout and size as showSearchDialog but not shown here.
        mouzaDialog = new Dialog(LiteWebHomeActivity.this);
        mouzaDialog.setContentView(R.layout.mouzalistlayout);
        mouzaDialog.getWindow().setLayout(900, 2000);
        mouzaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        prefs = this.getSharedPreferences("v_choice", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Both ad keys are reset to 0 each time the screen is created. Each apply() writes the
        // editor's pending changes asynchronously.
        prefsEditor.putInt("ad_choice", 0);
        prefsEditor.apply();
        prefsEditor.putInt("app_v_ads_sig", 0);
        prefsEditor.apply();

        // The language comes from the same "v_choice" file as the ad keys.
        language = prefs.getInt("language", 0);//0=Bengali

        databaseHelper = new LiteDatabaseHelper(this, 1);

        // First-run check. getReadableDatabase creates the database file, and the helper's handle
        // is closed before the asset copy overwrites that file.
        if (!(getApplicationContext().getDatabasePath("lite.db").exists())) {
            databaseHelper.getReadableDatabase();
            SQLiteClosable database = databaseHelper.database;
            if (database != null) {
                database.close();
            }

            boolean success = false;
            String databasePath = "lite.db";
            // Try-with-resources closes both streams even when the copy fails.
            try (InputStream input = this.getAssets().open(databasePath);
                 OutputStream output = new FileOutputStream(this.getDatabasePath(databasePath))) {
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.flush();
                output.close();
                Log.w("MainActivity", "DB copied");
                success = true;
            } catch (Exception e) {
                Toast.makeText(this, "Error" + e.toString(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
                // The file the helper created, or a part copy, must not pass for the database.
                deleteDatabase(databasePath);
            }
            // On a failed copy onCreate returns here, so the spinners, radios and submit button
            // never get their adapters or listeners.
            if (!success) {
                return;
            }
            Toast.makeText(this, "database loaded", Toast.LENGTH_LONG).show();
        }


        districtSpinner = findViewById(R.id.dis);
        blockSpinner = findViewById(R.id.block);
        mouzaSpinner = findViewById(R.id.mouza);
        mainRadioGroup = findViewById(R.id.radiogroup);
        submitButton = findViewById(R.id.submit);
        khatiyanTypeContainer = findViewById(R.id.khatiyan_type_container);
        searchTypeContainer = findViewById(R.id.search_type_container);
        khatiyanRadioGroup = findViewById(R.id.radiogroup_khatiyan);

        RadioButton radioButtonNormal = findViewById(R.id.normal_khatiyan);
        RadioButton radioButtonLease = findViewById(R.id.lease_khatiyan);
        RadioGroup radioGroupLanguage = findViewById(R.id.radiogroup_language);
        bengaliRadio = findViewById(R.id.bengali);
        englishRadio = findViewById(R.id.english);
        mouzaText = findViewById(R.id.mouza_text);
        RadioButton radioButtonFhtd = findViewById(R.id.fhtd_khatiyan);


        // In Mouza List mode the mouza text view is hidden.
        if (callType == 4) {
            mouzaText.setVisibility(View.GONE);
        }


        // The language radio reflects the stored setting: 0 checks Bengali, anything else checks
        // English.
        if(language==0)bengaliRadio.setChecked(true);
        else englishRadio.setChecked(true);




        // Only App Server mode shows the search-type container.
        if (callType == 1) searchTypeContainer.setVisibility(View.VISIBLE);

        // Both mouza views route clicks to the shared listener, with codes 4 for the search view
        // and 5 for the text.
        mouzaSearchView.setOnClickListener(new ButtonActionListener(LiteWebHomeActivity.this, 4));
        mouzaText.setOnClickListener(new ButtonActionListener(LiteWebHomeActivity.this, 5));

        khatiyanRadio = findViewById(R.id.khatiyan);
        plotRadio = findViewById(R.id.plot);
        rsLrRadio = findViewById(R.id.rs_lr_choose);

        // Mode table. 1 (App Server) hides the RS-LR option and khatiyan types. 2 (Smart Search)
        // hides RS-LR. 3 keeps only RS-LR and checks it. 4 (Mouza List) hides the mouza spinner,
        // the radio groups and both containers. 5 (Case Status) hides both containers. Any other
        // value keeps the layout defaults and the activity's default title.
        if (callType == 1) {
            setTitle("App Server");
            rsLrRadio.setVisibility(View.GONE);
            khatiyanTypeContainer.setVisibility(View.GONE);
        } else if (callType == 2) {
            setTitle("Smart Search");
            rsLrRadio.setVisibility(View.GONE);
        } else if (callType == 3) {
            setTitle("RS-LR Conversation");
            khatiyanRadio.setVisibility(View.GONE);
            plotRadio.setVisibility(View.GONE);
            khatiyanTypeContainer.setVisibility(View.GONE);
            rsLrRadio.setChecked(true);
            khatiyanRadio.setChecked(false);
            plotRadio.setChecked(false);
        } else if (callType == 4) {
            setTitle("Mouza List");
            khatiyanRadio.setVisibility(View.GONE);
            plotRadio.setVisibility(View.GONE);
            rsLrRadio.setVisibility(View.GONE);
            khatiyanRadio.setChecked(false);
            plotRadio.setChecked(false);
            rsLrRadio.setChecked(false);
            mouzaSpinner.setVisibility(View.GONE);
            mainRadioGroup.setVisibility(View.GONE);
            // An alpha of 128 out of 255 draws the submit button at about half opacity.
            submitButton.getBackground().setAlpha(128);
            khatiyanTypeContainer.setVisibility(View.GONE);
            searchTypeContainer.setVisibility(View.GONE);
        } else if (callType == 5) {
            setTitle("Case Status");
            khatiyanTypeContainer.setVisibility(View.GONE);
            searchTypeContainer.setVisibility(View.GONE);
        }

        // getInstance is called before each read, and the saved names come from the "jasacademy"
        // file through the static AppHelper.appContext.
        AppHelper.getInstance(this);
        savedDistrict = AppHelper.appContext.getSharedPreferences("jasacademy", MODE_PRIVATE).getString("district", null);
        AppHelper.getInstance(this);
        savedBlock = AppHelper.appContext.getSharedPreferences("jasacademy", MODE_PRIVATE).getString("block", null);
        AppHelper.getInstance(this);
        savedMouza = AppHelper.appContext.getSharedPreferences("jasacademy", MODE_PRIVATE).getString("mouza", null);

        // Saved names become first entries only when all three are non-null. For example, a saved
        // district with no saved mouza falls back to placeholders for all three.
        if (savedDistrict != null && savedBlock != null && savedMouza != null) {
            districtLabels.add(savedDistrict);
            blockLabels.add(savedBlock);
            mouzaLabels.add(savedMouza);
        } else {
            if (language == 0) {
                districtLabels.add("-----জেলা-----");
                blockLabels.add("-----ব্লক-----");
                mouzaLabels.add("-----মৌজা-----");
            } else {
                districtLabels.add("---District---");
                blockLabels.add("---Block---");
                mouzaLabels.add("---Mouza---");
            }
        }

        // A second helper replaces the one created earlier, and districts are loaded from it.
        databaseHelper = new LiteDatabaseHelper(this, 1);
        districtRecords = databaseHelper.findDCodeItems();
        getIntent();

        // Entries after index 0 follow the order returned by findDCodeItems. An empty result
        // leaves only the first entry.
        if (districtRecords.size() > 0) {
            for (int x = 0; x < districtRecords.size(); x++) {
                activeLabels = districtLabels;
                if (language == 0) {
                    // A district label is the record code in brackets followed by its Bengali
                    // name in Bengali mode, or its English name otherwise. For example, code "7"
                    // and name "X" give "[7]X".
                    districtLabels.add("[" + districtRecords.get(x).code + "]" + districtRecords.get(x).nameBengali);
                } else {
                    districtLabels.add("[" + districtRecords.get(x).code + "]" + districtRecords.get(x).nameEnglish);
                }
            }
        }

        // The adapter wraps districtLabels directly, so position 0 is the saved name or
        // placeholder and position n is record n-1.
        ArrayAdapter districtAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, districtLabels);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);


        // Spinner changes go to the shared listener class with codes 1 for district, 2 for block
        // and 0 for mouza.
        districtSpinner.setOnItemSelectedListener(new WebHomeSpinnerListener(LiteWebHomeActivity.this, 1));
        blockSpinner.setOnItemSelectedListener(new WebHomeSpinnerListener(LiteWebHomeActivity.this, 2));
        mouzaSpinner.setOnItemSelectedListener(new WebHomeSpinnerListener(LiteWebHomeActivity.this, 0));

        // Codes 0 and 1 handle the Bengali and English radios, and code 2 handles submit.
        bengaliRadio.setOnClickListener(new ButtonActionListener(LiteWebHomeActivity.this, 0));
        englishRadio.setOnClickListener(new ButtonActionListener(LiteWebHomeActivity.this, 1));
        submitButton.setOnClickListener(new ButtonActionListener(LiteWebHomeActivity.this, 2));

    }//on create end
    @Override
    public final void onDestroy() {
        // Clears the interstitial callback, and destroys the native ad only once one has been
        // assigned.
        super.onDestroy();
        if (interstitial != null) {
            interstitial.clearCallback();
        }

        // Destroy the native ad instance
        if (nativeAdHolder != null && nativeAdHolder.nativeAd != null) {
            nativeAdHolder.nativeAd.destroy();
        }
    }
}
