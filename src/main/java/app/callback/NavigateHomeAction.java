package app.callback;

import android.content.Context;
import android.content.Intent;

import app.ui.DeferredAction;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

/** Returns from the settings screen to the main activity, clearing the activities above it. */
public final class NavigateHomeAction implements DeferredAction {
    public final int kind;
    public final ActivitySettings settings;

    public NavigateHomeAction(ActivitySettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.settings;
        switch (kind) {
            case 0:
                {
                    int defaultMode = ActivitySettings.DEFAULT_MODE;
                    Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing MainActivity is
                    // brought forward and the activities above it are finished. Both kinds behave
                    // the same.
                    intent.addFlags(67108864);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    int defaultMode = ActivitySettings.DEFAULT_MODE;
                    Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                    intent.addFlags(67108864);
                    context.startActivity(intent);
                    return;
                }
        }
    }
}
