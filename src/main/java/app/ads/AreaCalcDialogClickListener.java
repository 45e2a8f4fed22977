/*
 * Handles a button press in the area calculator's dialog. The action comes from the which value
 * fixed at construction, not from the clicked button id. Zero closes the screen and then shows the
 * activity's interstitial. Any other value opens the chat group link in the named messaging app,
 * and shows a toast if that fails.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinevex.banglarbhumi.jomi.rsappservices.com.AreacalculatorActivity;

public final class AreaCalcDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;

    public final AreacalculatorActivity activity;

    public AreaCalcDialogClickListener(
            AreacalculatorActivity activity,
            int which) {

        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        switch (which) {

            case 0 -> {

                activity.finish();
                // finish only marks the activity to close and returns, so the interstitial request
                // still goes through the same activity right after.
                activity.interstitialAdManager.showAd(activity);
            }

            default -> {
                try {
                    Intent openTelegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/sample_chat_group"));
                    String telegramAppPackageName = "org.telegram.messenger";
                    // Pinning the package leaves no browser fallback: if that app is missing,
                    // startActivity throws ActivityNotFoundException and the catch shows the
                    // toast.
                    openTelegramIntent.setPackage(telegramAppPackageName);
                    activity.startActivity(openTelegramIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
