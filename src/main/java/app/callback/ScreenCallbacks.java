/*
 * One object implements four callback interfaces, so a screen can hand the same instance to an
 * interstitial, an app-open ad step, a Volley request and a PDF writer. Each method acts only on
 * the kinds meant for it and ignores the others. target is cast to the screen class that matches
 * kind, so a kind paired with the wrong screen fails with a ClassCastException when the callback
 * fires.
 */
package app.callback;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ads.InterstitialAdCallback;
import app.callback.AdCallback;
import app.dialog.ScreenButtonListener;
import app.dialogs.KhatianFailureAlertListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.CalculatorinfoActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.SplashScreen;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.PlotDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteKhatianPlotActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.MVLandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.StatusOfePaymentActivity;
import android.app.Activity;

/**
 * Multi-purpose callback built as new ScreenCallbacks(target, kind); target is the screen.
 * 10, 16, 17: interstitial closed (or none loaded) → close CalculatorinfoActivity / MVLandActivity /
 * StatusOfePaymentActivity. 11: app-open ad step done → SplashScreen opens MainActivity.
 * 12, 13, 14: a request of KhatianDetails / PlotDetails / LiteKhatianPlotActivity failed.
 * 15: Lite_Print_activity's PDF is written → open the saved files.
 */
public final class ScreenCallbacks implements InterstitialAdCallback, AdCallback,
        Response.ErrorListener, PdfSaveCallback {

    /**
     * Held as Object and cast in each branch. Its runtime class must be the screen that kind
     * names.
     */
    public final Object target;
    public final int kind;

    public ScreenCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        // Only kinds 10, 16 and 17 close a screen here. For example, a kind 11 instance that
        // receives onAdClosed does nothing.
        switch (kind) {
            case 10:
                ((CalculatorinfoActivity) target).finish();
                break;
            case 16:
                ((MVLandActivity) target).finish();
                break;
            case 17:
                ((StatusOfePaymentActivity) target).finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdDone() {
        // Only kind 11 reacts. The splash is finished after MainActivity starts, so Back does not
        // lead back to it.
        if (kind == 11) {
            SplashScreen splash = (SplashScreen) target;
            splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
            splash.finish();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 12: {
                // Same alert as a refused answer (ResponseHandler kind 13): Cancel / web version.
                KhatianDetails details = (KhatianDetails) target;
                // The spinner is hidden before the alert is built, so the spinner does not stay
                // behind the dialog.
                details.progressBar.setVisibility(View.GONE);
                View view = details.getLayoutInflater().inflate(R.layout.lite_custome_alert, null);
                ((TextView) view.findViewById(R.id.alert_text)).setText(String.valueOf(error));
                AlertDialog dialog = new AlertDialog.Builder(details, 3).setView(view).create();
                dialog.show();
                // This callback itself is passed to the alert buttons, so the listeners can reach
                // the KhatianDetails target through it. Button 0 is Cancel and button 1 is the web
                // version.
                view.findViewById(R.id.btn_dialog)
                        .setOnClickListener(new KhatianFailureAlertListener(this, dialog, 0));
                view.findViewById(R.id.btn_smartsearch_web)
                        .setOnClickListener(new KhatianFailureAlertListener(this, dialog, 1));
                break;
            }
            case 13: {
                PlotDetails details = (PlotDetails) target;
                details.progressBar.setVisibility(View.GONE);
                // PlotDetails uses the one-button layout. Its button gets ScreenButtonListener
                // kind 7, which only dismisses this dialog.
                View view = details.getLayoutInflater().inflate(R.layout.lite_custome_alert_ok, null);
                ((TextView) view.findViewById(R.id.alert_text)).setText(String.valueOf(error));
                AlertDialog dialog = new AlertDialog.Builder(details, 3).setView(view).create();
                dialog.show();
                view.findViewById(R.id.btn_dialog).setOnClickListener(new ScreenButtonListener(dialog, 7));
                break;
            }
            case 14: {
                LiteKhatianPlotActivity activity = (LiteKhatianPlotActivity) target;
                // The progress dialog may never have been created on this screen, so it is
                // dismissed only when it is set.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                // Unlike kinds 12 and 13, which show String.valueOf(error), this branch shows
                // error.getMessage() in a long toast.
                Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onPdfSaved(String path) {
        // Only kind 15 reacts. The path argument is not used: the saved-files screen opens by
        // itself and lists what is stored.
        if (kind == 15) {
            Activity activity = (Activity) target;
            Intent savedFilesIntent = new Intent(activity.getApplicationContext(), SavedFiles.class);
            activity.startActivity(savedFilesIntent);
            Toast.makeText(activity, "Information collected and stored.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPdfFailed() {
    }
}
