/*
 * Fetches a hearing notice from a URL in the background, saves it as a PDF and offers to open it.
 * doInBackground returns the response body as text. onPostExecute, on the UI thread, reads the
 * Base64 fileBytes field from the JSON array, writes the decoded bytes to a PDF folder and starts
 * a chooser for a viewer. The MultiTypeAdapter host supplies shared state: data as the Context and
 * Activity, extra as the file name, and host as the progress dialog made in onPreExecute. The
 * outer catches and the early permission return each call dismissProgress.
 */
package app.hearing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.dialog.MultiTypeAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class PdfDownloadTask extends AsyncTask {
  public final MultiTypeAdapter host;

  public PdfDownloadTask(MultiTypeAdapter multiTypeAdapter) {
    this.host = multiTypeAdapter;
  }

  @Override
  public final Object doInBackground(Object[] params) {
    // Only urls[0] is fetched. An empty array throws ArrayIndexOutOfBoundsException, which none of
    // these catches handles.
    String[] urls = (String[]) params;
    String result = "";
    try {
      // The whole body is read into memory as one string, because the PDF arrives Base64-encoded
      // inside JSON rather than as raw bytes.
      return EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(urls[0])).getEntity());
    } catch (ClientProtocolException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // On a protocol or I/O error the initial result is returned instead of throwing, so
    // onPostExecute still runs and deals with it through its catches.
    return result;
  }

  @Override
  public final void onPostExecute(Object result) {
    String response = (String) result;
    MultiTypeAdapter multiTypeAdapter = this.host;
    Log.e("ans", response);
    JSONArray jsonArray;
    try {
      jsonArray = new JSONArray(response);
      String fileBytes = "";
      // Only the last element's fileBytes survives the loop; when the array holds several objects,
      // the earlier values are read and replaced.
      for (int i = 0; i < jsonArray.length(); i++) {
        fileBytes = jsonArray.getJSONObject(i).getString("fileBytes").toString();
      }
      // Base64.DEFAULT accepts line breaks in the encoded text. Malformed input throws
      // IllegalArgumentException, which reaches the final catch.
      byte[] bytes = Base64.decode(fileBytes, Base64.DEFAULT);
      Log.e("ans", bytes.toString());
      // The check uses the application context, but the request needs the Activity so the system
      // can show its prompt.
      if (ContextCompat.checkSelfPermission(((Context) multiTypeAdapter.data).getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions((Activity) multiTypeAdapter.data, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
        // Below API 30 the write needs the grant: this tap only asks for it, and the user taps the
        // notice again once it is granted. From API 30 the permission is never granted, and the
        // write goes on to the app's own files.
        if (Build.VERSION.SDK_INT < 30) {
          multiTypeAdapter.dismissProgress();
          return;
        }
      }
      // From API 30 shared storage takes no new folder: the notice goes to the app's own files.
      File file = new File((Build.VERSION.SDK_INT >= 30 ? ((Context) multiTypeAdapter.data).getFilesDir() : Environment.getExternalStorageDirectory()).getAbsolutePath() + "/PDF");
      // mkdirs also creates missing parent folders. Its result is not checked, so a folder that
      // cannot be made shows up as FileNotFoundException when the stream opens.
      if (!file.exists()) {
        file.mkdirs();
      }
      // The name is the host's extra string with every slash turned into an underscore, so 45/7
      // becomes 45_7.pdf rather than a nested path. A file of the same name is overwritten.
      file = new File(file, ((String) multiTypeAdapter.extra).replace("/", "_") + ".pdf");
      // try-with-resources closes the stream even if write fails, and the IOException then reaches
      // the outer catch.
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(bytes);
      }
      // Progress ends once the file is written; the viewer step below has its own catch for a
      // missing handler.
      multiTypeAdapter.dismissProgress();
      Toast.makeText((Context) multiTypeAdapter.data, "Your Hearing PDF is Downloaded in PDF folder", Toast.LENGTH_SHORT).show();
      try {
        // Read permission is only requested, not awaited: the chooser below starts at once
        // whatever the user answers.
        if (ContextCompat.checkSelfPermission(((Context) multiTypeAdapter.data).getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions((Activity) multiTypeAdapter.data, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
        }
        // A content URI is needed to share the file with another app. The authority must match a
        // FileProvider declared in the manifest whose paths cover this folder, or getUriForFile
        // throws IllegalArgumentException into the outer catch.
        Uri uri = FileProvider.getUriForFile((Context) multiTypeAdapter.data, "com.jomirbhumi.myapplication.provider", file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the chosen viewer open the content URI, and NO_HISTORY keeps the
        // viewer out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        ((Context) multiTypeAdapter.data).startActivity(Intent.createChooser(intent, "Open File"));
      } catch (ActivityNotFoundException e) {
        // Reached if starting the chooser throws ActivityNotFoundException; the saved file is
        // kept.
        Toast.makeText((Context) multiTypeAdapter.data, ((Context) multiTypeAdapter.data).getString(R.string.err_msg_no_pdf_reader), Toast.LENGTH_LONG).show();
      }
    } catch (FileNotFoundException e) {
      multiTypeAdapter.dismissProgress();
      e.printStackTrace();
    } catch (IOException e) {
      multiTypeAdapter.dismissProgress();
      e.printStackTrace();
    } catch (JSONException e) {
      multiTypeAdapter.dismissProgress();
      e.printStackTrace();
    } catch (Exception e) {
      multiTypeAdapter.dismissProgress();
      e.printStackTrace();
    }
  }

  @Override
  public final void onPreExecute() {
    MultiTypeAdapter multiTypeAdapter = this.host;
    // The dialog is stored in the host so dismissProgress can reach it later. setCancelable(false)
    // stops the back key from closing it before then.
    multiTypeAdapter.host = new ProgressDialog((Context) multiTypeAdapter.data);
    ((ProgressDialog) multiTypeAdapter.host).setMessage("Loading...");
    ((ProgressDialog) multiTypeAdapter.host).setCancelable(false);
    ((ProgressDialog) multiTypeAdapter.host).show();
  }
}
