package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity;

/** One click listener for several screens, told apart by kind. */
public final class PortalClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public PortalClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9: {
                // Mouza list screen's save button: the list page goes to the system print dialog
                // (printer or "Save as PDF").
                Lite_Lawactivity law = (Lite_Lawactivity) this.activity;
                String jobName = law.getString(R.string.app_name) + " documents";
                PrintManager printManager = (PrintManager) law.getSystemService(Context.PRINT_SERVICE);
                printManager.print(jobName, law.webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
                law.interstitial.showAd(law);
                return;
            }
            case 12:
            default:
                // SignInActivity's back arrow.
                this.activity.finish();
                return;
        }
    }
}
