package app.callback;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import prinevex.banglarbhumi.jomi.rsappservices.com.AreacalculatorActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.CalculatorinfoActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;

/**
 * Result of the notification permission request of a screen; kind tells the screen: 1 area
 * calculator, 2 calculator info, 3 land menu. The same as MouzaRelatedMenu's inline callback: a
 * toast either way, and the screen's flag is set when granted.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {

    public final Object host;
    public final int kind;

    public NotificationPermissionCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        Activity activity = (Activity) host;
        if (isGranted) {
            Toast.makeText(activity, "Notification Permission Granted", Toast.LENGTH_SHORT).show();
            switch (kind) {
                case 1:
                    ((AreacalculatorActivity) host).permissionGranted = true;
                    break;
                case 2:
                    ((CalculatorinfoActivity) host).permissionGranted = true;
                    break;
                default:
                    ((MenuoflandActivity) host).notificationPermissionGranted = true;
                    break;
            }
        } else {
            Toast.makeText(activity, "Notification Permission not Granted", Toast.LENGTH_SHORT).show();
        }
    }
}
