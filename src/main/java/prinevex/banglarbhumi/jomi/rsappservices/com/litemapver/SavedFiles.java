/*
 * Lists the saved files in the folder that Lite_Mouzamap.printMap writes to: the app's files
 * directory from API 30, otherwise a DCIM subfolder. The list is shown in a RecyclerView through
 * MultiTypeAdapter, which receives the paths and names. loadFiles fills fileNames and filePaths in
 * matching order, and filterFiles builds filtered copies from them, so loadFiles must run first;
 * onCreate does this before attaching the search listeners. Back asks for confirmation in a
 * dialog, and a bottom banner follows the activity lifecycle.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import app.ads.BottomBannerAdController;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.callback.SearchFieldWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import app.callback.SearchClickListener;

import app.dialog.MultiTypeAdapter;

import app.handlers.EnterKeyListener;
import app.handlers.SavedFilesDialogListener;

import java.io.File;
import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import android.content.Context;

public class SavedFiles extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public ImageView searchButton;
    /**
     * Raw lists of String values; each index lines up with the same index in filePaths, and
     * filterFiles relies on that pairing.
     */
    public ArrayList fileNames;
    public ArrayList filePaths;
    public ArrayList filteredNames;
    public ArrayList filteredPaths;
    public BottomBannerAdController adBanner;
    /**
     * Null when listFiles cannot read the folder; the loop below then throws, the outer catch
     * swallows it, and the lists stay empty.
     */
    public File[] files;


    public final void loadFiles(){
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Build.VERSION_CODES.R is API 30, the same cutoff printMap uses.
        if(currentapiVersion>=Build.VERSION_CODES.R) files = getFilesDir().listFiles();
        else files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+"/BanglarbhumiWB Saved Files/").listFiles();
        fileNames = new ArrayList();
        filePaths = new ArrayList();

        // listFiles() returns null when the folder cannot be read
        try {
            // Goes from the last entry to the first, so the list shows files in reverse of the
            // order listFiles returned.
            for (int i = files.length - 1; i >= 0; i--) {
                try{
                    // A name needs more than three "_"-separated parts; "A_B_C_mouzamap.pdf"
                    // splits into four and is kept, while "A_B_C.pdf" splits into three and is
                    // skipped, as is any name containing ".json".
                    if (files[i].getName().split("_").length > 3) {
                        if (!files[i].getName().contains(".json")){
                            fileNames.add(files[i].getName());
                            filePaths.add(files[i].getAbsolutePath());
                        }
                    }
                }catch (Exception ex){
                    // If reading a name fails, the file is added without the filter checks.
                    filePaths.add(files[i].getAbsolutePath());
                    fileNames.add(files[i].getName());
                }

            }
        } catch (Exception e) {
        }

        recyclerView = findViewById(R.id.rv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The search button is hidden on every reload, including reloads from filterFiles.
        searchButton.setVisibility(View.GONE);

        try {
            // A new adapter is built on each call from the full, unfiltered lists.
            MultiTypeAdapter recyclerViewAdapter = new MultiTypeAdapter(this, filePaths, fileNames, SavedFiles.this);
            recyclerView.setAdapter(recyclerViewAdapter);

        } catch (Exception e) {
            Toast.makeText(this, "Failed to Load Files " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    public final void filterFiles(String query) {
        filteredNames = new ArrayList();
        filteredPaths = new ArrayList();

        // Slashes become underscores, so typing "A/B" matches a file named "A_B_...". The match is
        // a case-sensitive substring test on the trimmed query.
        query=query.replace("/","_");
        for (int i = 0; i < fileNames.size(); i++) {
            if (((String) fileNames.get(i)).contains(query.trim())) {
                filteredNames.add(((String) fileNames.get(i)));
                filteredPaths.add(((String) filePaths.get(i)));
            }
        }

        // Every name contains the empty string, so an empty or blank query lists all files, and
        // this branch runs only when no files were loaded; it then reloads from disk.
        if (query.trim().isEmpty()&&filteredNames.isEmpty()) {
            recyclerView.setAdapter(null);
            loadFiles();
        }else if (!filteredNames.isEmpty()) {
            // The adapter is swapped for one over the filtered copies; fileNames and filePaths
            // keep the full list.
            try {
                recyclerView.setAdapter(null);
                MultiTypeAdapter recyclerViewAdapter = new MultiTypeAdapter(this, filteredPaths, filteredNames, SavedFiles.this);
                recyclerView.setAdapter(recyclerViewAdapter);
            } catch (Exception e) {
                Toast.makeText(this, "Failed to Load Files " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }else if(!query.trim().isEmpty()&&filteredNames.isEmpty()){
            // A query that matches nothing clears the adapter, so the list shows empty rather than
            // the previous results.
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public final void onBackPressed() {
        // The Yes and No buttons share one listener class, using codes 0 and 1.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, new SavedFilesDialogListener(this,1))
                .setPositiveButton(android.R.string.yes, new SavedFilesDialogListener(this,0)).create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordfiles_new);

        adBanner = new BottomBannerAdController(this);
        adBanner.loadBanner();

        int SavedFileFor = getIntent().getIntExtra("call_from", 0);
        searchInput = findViewById(R.id.search);
        searchButton = findViewById(R.id.search_btn);

        // This call must come before the search listeners are attached, because filterFiles reads
        // fileNames.
        loadFiles();

        searchButton.setOnClickListener(new SearchClickListener(this,10));

        searchInput.setOnKeyListener(new EnterKeyListener(this,2));

        searchInput.addTextChangedListener(new SearchFieldWatcher(this,2));

        prefs = getApplicationContext().getSharedPreferences("v_choice", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        int rdrate = prefs.getInt("recordrate", 0);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Unlike Lite_Mouzamap, super runs first here and the ad is resumed afterwards.
        if (adBanner != null) {
            adBanner.resumeAd();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adBanner != null) {
            adBanner.pauseAd();
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adBanner != null) {
            adBanner.destroyAd();
        }
    }
}
