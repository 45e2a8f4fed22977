package app.callback;

import android.content.Intent;

import app.ui.CommentSubmitListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettingsNew;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.MainActivity;

public final class SettingsRestartHandler implements CommentSubmitListener {

    public final int action;
    public final ActivitySettingsNew settings;

    public SettingsRestartHandler(ActivitySettingsNew activity, int action) {
        this.action = action;
        this.settings = activity;
    }

    @Override
    public void onSubmit() {
        switch (action) {
            case 0: {
                Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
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
