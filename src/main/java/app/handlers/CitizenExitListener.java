package app.handlers;

import android.content.DialogInterface;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

/** "Exit Page?" dialog of the citizen-service screen: 0 leaves the screen, 1 stays. */
public final class CitizenExitListener implements DialogInterface.OnClickListener {
    public final Lite_Citizen_service service;
    public final int kind;

    public CitizenExitListener(Lite_Citizen_service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                service.finish();
                service.interstitial.showAd(service);
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
