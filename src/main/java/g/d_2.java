package g;

import android.app.Activity;
import android.view.View;

/** One click listener for several screens, told apart by kind. */
public final class d_2 implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public d_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9: {
                // Mouza list screen's save button: the list page goes to the system print dialog
                // (printer or "Save as PDF").
                prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity law = (prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity) this.activity;
                String jobName = law.getString(prinevex.banglarbhumi.jomi.rsappservices.com.R.string.app_name) + " documents";
                android.print.PrintManager printManager = (android.print.PrintManager) law.getSystemService(android.content.Context.PRINT_SERVICE);
                printManager.print(jobName, law.webView.createPrintDocumentAdapter(jobName), new android.print.PrintAttributes.Builder().build());
                law.dataHelper.showAd(law);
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
