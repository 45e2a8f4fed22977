/*
 * Handles a dialog button with one of four actions chosen by actionId, using target as the screen
 * and context as extra input whose type depends on the action. The permission actions, and any
 * unlisted id, ask the Activity in context for WRITE_EXTERNAL_STORAGE. ACT_TIMEOUT checks the
 * three location spinners of a HomeActivity, then shows its progress bar and posts a delayed
 * TaskRunnable. ACT_FETCH reads context as a String flag, queues a Volley StringRequest on a new
 * queue for a LiteKhatianPlotActivity, and shows a progress dialog that taps outside cannot close.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.File;

import app.callbacks.DispatchHandler;
import app.handlers.KhatianResultCallback;
import app.callback.ScreenCallbacks;
import app.tasks.TaskRunnable;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import androidx.appcompat.app.AppCompatActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteKhatianPlotActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.RequestQueue;

/**
 * {@link DialogInterface.OnClickListener} whose behaviour is selected by {@link #actionId}.
 */
public final class MultiActionClickListener implements DialogInterface.OnClickListener {

    /**
     * ACT_PERMS_OR_INSTALL and ACT_PERMS_OLD run identical code, and the default branch does the
     * same for any other id.
     */
    static final int ACT_PERMS_OR_INSTALL = 0;
    static final int ACT_TIMEOUT = 1;
    static final int ACT_PERMS_OLD = 2;
    static final int ACT_FETCH = 3;

    public final int actionId;
    public final AppCompatActivity target;
    /**
     * An Activity for the permission actions, a String flag for ACT_FETCH, and not read by
     * ACT_TIMEOUT.
     */
    public final Object context;

    public MultiActionClickListener(AppCompatActivity host, Object context, int actionId) {
        this.actionId = actionId;
        this.target = host;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case ACT_PERMS_OR_INSTALL:
                // Request code 1 is what the activity's permission-result callback receives; the
                // outcome is not handled in this listener.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return;
            case ACT_TIMEOUT: {
                // Validate the district / block / mouza selection, then show the
                // progress bar and run the delayed task.
                HomeActivity home = (HomeActivity) target;
                // Each spinner's selected text is compared, ignoring case, with its placeholder
                // string; the first match shows its toast and stops, so with district and block
                // both unselected only the district message appears.
                if (home.districtSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(home.getString(R.string.custom_district))) {
                    Toast.makeText(home, home.getString(R.string.select_district),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (home.blockSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(home.getString(R.string.custom_block))) {
                    Toast.makeText(home, home.getString(R.string.select_block),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (home.mouzaSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(home.getString(R.string.custom_mouza))) {
                    Toast.makeText(home, home.getString(R.string.select_mouza),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // The bar is made visible before the task is posted, so it shows for the whole
                // openDelayMillis wait.
                home.progressBar.setVisibility(View.VISIBLE);
                // new Handler() binds to the looper of the clicking thread, so the task runs on
                // the UI thread after home.openDelayMillis.
                new Handler().postDelayed(
                        new TaskRunnable(this, 6),
                        home.openDelayMillis);
                return;
            }
            case ACT_PERMS_OLD:
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return;
            case ACT_FETCH: {
                // Builds a request queue with a 1 MB disk cache and queues the request.
                boolean first = ((String) context).equalsIgnoreCase("1");
                LiteKhatianPlotActivity screen = (LiteKhatianPlotActivity) target;
                // Only "1", in any case, takes this branch. Any other string uses response id 0
                // and a ScreenCallbacks error handler, and sets a retry policy.
                if (first) {
                    KhatianResultCallback onResponse = new KhatianResultCallback(screen, 1);
                    DispatchHandler onError = new DispatchHandler(screen, 20);
                    // Method 0 is Volley's GET; KhatianResultCallback takes the response and the
                    // handler built above takes errors.
                    StringRequest request = new StringRequest(0, null, onResponse, onError);
                    File cacheDir = screen.getCacheDir();
                    // 1048576 bytes is a 1 MB cache kept in the activity's own cache directory.
                    DiskBasedCache cache = new DiskBasedCache(cacheDir, 1048576);
                    HurlStack stack = new HurlStack(null);
                    BasicNetwork network = new BasicNetwork(stack);
                    // Each click builds and starts a new queue with its own dispatcher threads;
                    // nothing in this class stops it later.
                    RequestQueue queue = new RequestQueue(cache, network);
                    queue.start();
                    queue.add(request);
                } else {
                    KhatianResultCallback onResponse = new KhatianResultCallback(screen, 0);
                    ScreenCallbacks onError = new ScreenCallbacks(screen, 14);
                    Request request = new StringRequest(0, null, onResponse, onError);
                    File cacheDir = screen.getCacheDir();
                    DiskBasedCache cache = new DiskBasedCache(cacheDir, 1048576);
                    HurlStack stack = new HurlStack(null);
                    BasicNetwork network = new BasicNetwork(stack);
                    // 30000 ms initial timeout, up to 3 retries, multiplier 1: Volley grows the
                    // timeout by itself times the multiplier, so the attempts wait 30, 60, 120 and
                    // 240 seconds.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1f));
                    RequestQueue queue = new RequestQueue(cache, network);
                    queue.start();
                    queue.add(request);
                }
                // This click runs on the main thread, and Volley posts responses back to it, so
                // progressDialog is assigned before either callback can run.
                screen.progressDialog = new ProgressDialog(screen);
                screen.progressDialog.setMessage("Loading Data from Server....");
                screen.progressDialog.setCanceledOnTouchOutside(false);
                screen.progressDialog.show();
                screen.progressDialog.setCanceledOnTouchOutside(false);
                return;
            }
            // Any id other than 0 to 3, for example 4 or -1, requests the same storage permission.
            default:
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return;
        }
    }
}
