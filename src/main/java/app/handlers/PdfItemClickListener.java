/*
 * Handles taps on a saved report row, chosen by action: 0 deletes the file and has SavedFiles
 * reload its list, 1 shares it as a PDF, and any other value opens it in a PDF viewer. Every
 * action finds the file the same way. On API 30 and above it joins the app's files directory with
 * the holder's fileNames entry, and below that it uses the holder's filePaths entry, both indexed
 * by the row position. The share and open actions hand the file to other apps through a
 * FileProvider content URI.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.dialog.MultiTypeAdapter;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

public final class PdfItemClickListener
    implements View.OnClickListener
{
    /**
     * 0 is delete, 1 is share, and any other value opens the file.
     */
    public final int action;
    public final MultiTypeAdapter host;
    public final ReportViewHolder holder;

    public PdfItemClickListener(MultiTypeAdapter multiTypeAdapter, ReportViewHolder reportViewHolder, int action) {
        this.action = action;
        this.host = multiTypeAdapter;
        this.holder = reportViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // delete the saved file
            case 0: {
                int n = this.holder.getAdapterPosition();
                String key = CipherUtils.primaryKey;
                File file;
                // Example: on API 30 with the fileNames entry report.pdf, the path is
                // getFilesDir()/report.pdf; on API 29 the full path stored in filePaths is used
                // instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    file = new File(((SavedFiles) this.host.host).getFilesDir() + "/" + (String) this.holder.fileNames.get(n));
                } else {
                    file = new File((String) this.holder.filePaths.get(n));
                }
                // A missing file only shows a toast; after a delete attempt SavedFiles reloads its
                // list so the row disappears.
                if (file.exists()) {
                    file.delete();
                    ((SavedFiles) this.host.host).loadFiles();
                } else {
                    Toast.makeText(this.holder.context, "File not Found", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // share the saved file
            case 1: {
                int n = this.holder.getLayoutPosition();
                // fall back to the current position when no pre-layout position is set
                if (n == -1) {
                    n = this.holder.getAdapterPosition();
                }
                String key = CipherUtils.primaryKey;
                File file;
                if (Build.VERSION.SDK_INT >= 30) {
                    file = new File(((SavedFiles) this.host.host).getFilesDir() + "/" + (String) this.holder.fileNames.get(n));
                } else {
                    file = new File((String) this.holder.filePaths.get(n));
                }
                // host.data must be a Context here; getUriForFile throws IllegalArgumentException
                // if the file lies outside the paths configured for that provider authority.
                Uri uri = FileProvider.getUriForFile((Context) this.host.data, "prinevex.banglarbhumi.jomi.rsappservices.com.provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                // FLAG_ACTIVITY_NEW_TASK, so the share chooser can be started from the holder's
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The URI goes both into the stream extra and into the intent data; setDataAndType
                // sets the type again, since setType alone is cleared by a later data change.
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("application/pdf");
                intent.setDataAndType(uri, "application/pdf");
                // These grant the receiving app read and write access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // A text extra built from the package name is sent along with the file.
                intent.putExtra("android.intent.extra.TEXT", "Click to get your transcript : https://play.google.com/store/apps/details?id=" + ((SavedFiles) this.host.host).getPackageName());
                this.holder.context.startActivity(intent);
                return;
            }
            // open the saved file in a PDF viewer
            default: {
                // Any exception in this block, such as ActivityNotFoundException when no viewer is
                // installed or a file outside the provider paths, ends in the same toast.
                try {
                    int n = this.holder.getLayoutPosition();
                    if (n == -1) {
                        n = this.holder.getAdapterPosition();
                    }
                    String key = CipherUtils.primaryKey;
                    File file;
                    if (Build.VERSION.SDK_INT >= 30) {
                        file = new File(((SavedFiles) this.host.host).getFilesDir() + "/" + (String) this.holder.fileNames.get(n));
                    } else {
                        file = new File((String) this.holder.filePaths.get(n));
                    }
                    Intent intent = new Intent();
                    // The viewer is given read access only to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("application/pdf");
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(FileProvider.getUriForFile(view.getContext(), "prinevex.banglarbhumi.jomi.rsappservices.com.provider", file), "application/pdf");
                    view.getContext().startActivity(intent);
                }
                catch (Exception exception) {
                    Toast.makeText((SavedFiles) this.host.host, "Somthing Worng or No PDF viewer", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
