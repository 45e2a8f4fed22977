package validation;

import android.view.View;

import forms.ValidationError;

/** Receives the result of a form check. */
public interface ValidationListener {
    void onValidationSucceeded();

    void onValidationFailed(View view, ValidationError error);
}
