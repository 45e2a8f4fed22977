/*
 * One click listener type serves the registration screen's buttons, chosen by action code: 0 opens
 * the privacy policy on top of registration, 1 closes registration and opens login, and any other
 * value runs the registration form's validator.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPrivacyPolicy;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserRegister;

public final class RegisterClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityUserRegister register;

    public RegisterClickListener(ActivityUserRegister activity, int action) {
        this.action = action;
        this.register = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                register.startActivity(new Intent(register.getApplicationContext(), ActivityPrivacyPolicy.class));
                break;
            case 1:
                // finish only marks the activity to close, so the launch on the next line still
                // happens, and back from login does not return here.
                register.finish();
                register.startActivity(new Intent(register.getApplicationContext(), ActivityUserLogin.class));
                break;
            default:
                register.formValidator.validate();
                break;
        }
    }

}
