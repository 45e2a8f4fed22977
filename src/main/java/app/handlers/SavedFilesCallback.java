package app.handlers;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

/**
 * This one object is the error handler, the success handler and the PdfSaveCallback for the khatian
 * details screen.
 */
public final class SavedFilesCallback implements com.android.volley.Response.Listener, app.callback.PdfSaveCallback, com.android.volley.Response.ErrorListener {
    public final LiteWebMainActivity activity;

    public SavedFilesCallback(LiteWebMainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onPdfFailed() {
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        LiteWebMainActivity activity1 = this.activity;

        activity1.messageView.setVisibility(4);

        // Same retry rule as the other handlers: up to two retries while retryCount is below 2,
        // then a red error toast. Nothing is retried once the activity is finishing.
        if(!activity1.isFinishing()) {
            if (activity1.retryCount < 2) {
                activity1.retryCount++;
                Toast.makeText(activity1, "Retrying...", Toast.LENGTH_SHORT).show();
                activity1.loadKhatianDetails();
            } else {
                Toast.makeText(activity1, Html.fromHtml("<font color='#e8000d' ><b>Server Error..! Try Later.</b></font>"), Toast.LENGTH_LONG).show();
            }
        }

        activity1.progressBar.setVisibility(4);
    }

    @Override
    public final void onResponse(Object object) {
        LiteWebMainActivity activity1 = activity;
        String s = (String) object;

        try {
            JSONObject responseObject = new JSONObject(s);
            // Backslashes are stripped, and the loadPoseser and loadMap calls are renamed. Unlike
            // the report response, no "50%" is swapped here.
            activity1.plotHtml = responseObject.getString("msgShow")
                    .replaceAll("\\\\", "")
                    .replaceAll("loadPoseser", "ldPsr.loadPoseser")
                    .replaceAll("loadMap", "ldMap.loadMap");
        } catch (JSONException e) {
            // The screen closes; no page is built for this reply.
            activity1.finish();

            e.printStackTrace();
            return;
        }

        activity1.interstitial.showAd(activity1);
        activity1.messageView.setVisibility(4);
        activity1.saveButton.show();
        activity1.webView.setVisibility(0);
        activity1.webView.loadDataWithBaseURL(null, new StringBuilder()
                .append(activity1.headerHtml)
                .append(activity1.plotHtml)
                .append("<br>")
                .toString() + activity1.footerHtml + "</center></body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public final void onPdfSaved(String s) {
        LiteWebMainActivity activity1 = this.activity;
        Intent savedFilesIntent = new Intent(activity1.getApplicationContext(), SavedFiles.class);
        savedFilesIntent.putExtra("sig", 1);
        activity1.startActivity(savedFilesIntent);
        Toast.makeText(activity1, "Information collected and stored.", Toast.LENGTH_LONG).show();
    }
}
