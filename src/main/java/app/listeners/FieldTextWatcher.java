/*
 * Watches one sign-up field, picked by caller: 0 means the email field and any other value means
 * the mobile field. When the value recorded for that field is non-empty and the new text differs
 * from it, ignoring case, the recorded value is cleared and the matching OTP button is repainted
 * in the theme's colorPrimary.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;

public final class FieldTextWatcher implements TextWatcher {

    public final SignUpActivity activity;
    public final int caller;

    public FieldTextWatcher(SignUpActivity signUpActivity, int caller) {
        this.caller = caller;
        this.activity = signUpActivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SignUpActivity signUpActivity = this.activity;
        int which = this.caller;
        // Only onTextChanged does any work here. The before and after callbacks are empty.
        if (which == 0) {
            // When emailText is empty, edits leave the button alone. Typing the same text back in
            // a different case also keeps it.
            if (signUpActivity.emailText.length() != 0) {
                if (!signUpActivity.emailText.equalsIgnoreCase(charSequence.toString())) {
                    signUpActivity.emailText = "";
                    View view = signUpActivity.emailOtpButton;
                    TypedValue typedValue = new TypedValue();
                    // With resolveRefs set to true, typedValue.data holds the final color value
                    // rather than a reference.
                    signUpActivity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                    view.setBackgroundColor(typedValue.data);
                    return;
                }
            }
        } else if (signUpActivity.mobileText.length() != 0 && !signUpActivity.mobileText.equalsIgnoreCase(charSequence.toString())) {
            signUpActivity.mobileText = "";
            View view = signUpActivity.mobileOtpButton;
            TypedValue typedValue = new TypedValue();
            signUpActivity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            view.setBackgroundColor(typedValue.data);
        }
    }
}
