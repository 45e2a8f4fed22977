/*
 * Serves LiteWebMainActivity's khatian-details request and its PDF save. A reply's msgShow HTML
 * becomes plotHtml and is drawn into the WebView after an ad is shown. A network error retries
 * loadKhatianDetails while the shared retryCount is below 2. A finished PDF opens the SavedFiles
 * screen.
 */
package app.handlers;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.callback.PdfSaveCallback;

/**
 * This one object is the error handler, the success handler and the PdfSaveCallback for the khatian
 * details screen.
 */
public final class SavedFilesCallback implements Response.Listener, PdfSaveCallback, Response.ErrorListener {
    public final LiteWebMainActivity activity;

    public SavedFilesCallback(LiteWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPdfFailed() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LiteWebMainActivity activity = this.activity;

        activity.messageView.setVisibility(View.INVISIBLE);

        // A closing activity gets no retry. From retryCount 0, two retries happen, and the third
        // error shows only the server-error toast.
        if(!activity.isFinishing()) {
            if (activity.retryCount < 2) {
                activity.retryCount++;
                Toast.makeText(activity, "Retrying...", Toast.LENGTH_SHORT).show();
                activity.loadKhatianDetails();
            } else {
                Toast.makeText(activity, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
            }
        }

        // The progress bar is hidden even right after a retry has been started.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResponse(Object object) {
        LiteWebMainActivity activity = this.activity;
        String s = (String) object;

        try {
            JSONObject responseObject = new JSONObject(s);
            // Backslashes are stripped, and loadPoseser and loadMap calls get ldPsr. and ldMap.
            // prefixes, as in the map handler. Example: loadPoseser(\'3\') becomes
            // ldPsr.loadPoseser('3').
            activity.plotHtml = responseObject.getString("msgShow")
                    .replaceAll("\\\\", "")
                    .replaceAll("loadPoseser", "ldPsr.loadPoseser")
                    .replaceAll("loadMap", "ldMap.loadMap");
        } catch (JSONException e) {
            // The screen closes; no page is built for this reply.
            activity.finish();

            e.printStackTrace();
            return;
        }

        // The ad is shown before the page loads. The page is the header, plotHtml, one break, the
        // footer and the closing tags.
        activity.interstitial.showAd(activity);
        activity.messageView.setVisibility(View.INVISIBLE);
        activity.saveButton.show();
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.loadDataWithBaseURL(null, new StringBuilder()
                .append(activity.headerHtml)
                .append(activity.plotHtml)
                .append("<br>")
                .toString() + activity.footerHtml + "</center></body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public final void onPdfSaved(String s) {
        LiteWebMainActivity activity = this.activity;
        Intent savedFilesIntent = new Intent(activity.getApplicationContext(), SavedFiles.class);
        savedFilesIntent.putExtra("sig", 1);
        activity.startActivity(savedFilesIntent);
        Toast.makeText(activity, "Information collected and stored.", Toast.LENGTH_LONG).show();
    }
}
