/*
 * One click listener type serves the login screen's buttons, told apart by the action code given
 * at construction: 0 runs the login form's validator, 1 opens the forgot-password screen, and any
 * other value opens registration and closes login.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityForgotPassword;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;

public final class LoginClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityUserLogin login;

    public LoginClickListener(ActivityUserLogin activity, int action) {
        this.action = action;
        this.login = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                login.formValidator.validate();
                break;
            case 1: {
                Intent intent = new Intent(login, ActivityForgotPassword.class);
                // CLEAR_TOP reuses a forgot-password screen already in the task and removes what
                // sits above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                login.startActivity(intent);
                break;
            }
            default:
                login.startActivity(new Intent(login.getApplicationContext(), ActivityUserRegister.class));
                // Finishing after the launch removes the login screen, so pressing back from
                // registration does not return to it.
                login.finish();
                break;
        }
    }

}
