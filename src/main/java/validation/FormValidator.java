package validation;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import forms.ValidationError;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Form check of the news account screens (login, register, forgot password): every name, e-mail
 * and password field of the activity must be filled, and e-mail fields must hold an address.
 * The result goes to {@link #listener}: the first failing field, or success.
 */
public final class FormValidator {

    /** Fields checked, in screen order. */
    private static final int[] FIELDS = {R.id.edt_user, R.id.edt_email, R.id.etUserName, R.id.edt_password};

    public final Activity activity;
    public ValidationListener listener;

    public FormValidator(Activity activity) {
        this.activity = activity;
    }

    public final void validate() {
        for (int id : FIELDS) {
            View view = activity.findViewById(id);
            if (!(view instanceof EditText) || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            String text = ((EditText) view).getText().toString().trim();
            if (text.isEmpty()) {
                listener.onValidationFailed(view, new ValidationError("This field is required"));
                return;
            }
            if ((id == R.id.edt_email || id == R.id.etUserName) && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                listener.onValidationFailed(view, new ValidationError("Invalid email"));
                return;
            }
        }
        listener.onValidationSucceeded();
    }
}
