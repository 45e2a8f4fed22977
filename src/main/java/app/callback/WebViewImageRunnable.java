/*
 * Runs one of two deferred actions for the full-screen image: code 0 closes the activity, and any
 * other code downloads the image.
 */
package app.callback;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityWebViewImage;

public final class WebViewImageRunnable implements Runnable {
    public final int action;
    public final ActivityWebViewImage activity;

    public WebViewImageRunnable(ActivityWebViewImage activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0 -> activity.finish();
            default -> {
                // Storage permission is requested only on API 23 to 28, and only when it is not
                // granted. On API 29 and later, or once it is granted, the download starts at
                // once. Request code 1 returns to the activity's permission result.
                if ((ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else {
                    activity.downloadImage();
                }
            }
        }
    }
}
