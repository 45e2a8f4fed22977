package app.handlers;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

/**
 * Files the portal offers in the citizen-service page (receipts, notices): fetched by the
 * system download manager with the page's session cookie, into the app's Downloads folder.
 */
public final class CitizenDownloadListener implements DownloadListener {
    public final Lite_Citizen_service service;

    public CitizenDownloadListener(Lite_Citizen_service service) {
        this.service = service;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(service, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(service, "Downloading " + fileName, Toast.LENGTH_LONG).show();
    }
}
