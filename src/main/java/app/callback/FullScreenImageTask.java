/*
 * Deferred step for ActivityFullScreenImage: mode 0 closes the activity, and any other mode
 * downloads the shown image after checking the storage write permission.
 */
package app.callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityFullScreenImage;

public final class FullScreenImageTask implements Runnable {

    public final int mode;
    public final ActivityFullScreenImage activity;

    public FullScreenImageTask(ActivityFullScreenImage activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> activity.finish();
            default -> {
                // Only on API 23 to 28 is a missing grant requested, and that run ends without
                // downloading; on other levels downloadImage runs even when the permission is not
                // held.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(activity, permission, 1);
                    } else activity.downloadImage();
                } else activity.downloadImage();
            }
        }
    }
}
