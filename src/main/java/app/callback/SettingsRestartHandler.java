/*
 * DeferredAction run after a settings change to bring back the main screen. Every action code
 * starts MainActivity from the settings activity with FLAG_ACTIVITY_CLEAR_TOP. If a MainActivity
 * is already in the task, the activities above it, settings included, are finished.
 */
package app.callback;

import android.content.Intent;

import app.ui.DeferredAction;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

public final class SettingsRestartHandler implements DeferredAction {

    public final int action;
    public final ActivitySettings settings;

    public SettingsRestartHandler(ActivitySettings activity, int action) {
        this.action = action;
        this.settings = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                // Without SINGLE_TOP, a standard-mode MainActivity already in the task is itself
                // finished and created again, so it is rebuilt after the change.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(intent);
                break;
            }
        }
    }

}
