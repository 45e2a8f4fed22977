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
                    Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity is
                    // brought forward and the activities above it are finished. Both kinds behave
                    // the same.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                }
        }
    }
}
