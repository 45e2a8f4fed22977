/*
 * Lets a user ask for a password reset by typing a user name or email. The validator's listener is
 * this activity, so results arrive through onValidationFailed or onValidationSucceeded. On success
 * with a network connection, it shows a non-cancelable wait dialog and posts UiStepRunnable with
 * code 12 to the main looper 200 ms later. Without a network it only shows a toast.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import validation.FormValidator;

import app.dialog.ScreenButtonListener;

import forms.ValidationError;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import app.ui.LoadingDialog;

import utils.AppUtils;

import validation.ValidationListener;
import app.ui.UiStepRunnable;

public class ActivityForgotPassword extends AppCompatActivity implements ValidationListener {

    public AppPreferences baseUrlProvider;
    public EditText usernameInput;
    public String emailText;
    public LoadingDialog progressDialog;
    public FormValidator formValidator;

    @Override
    public void onValidationFailed(View view, ValidationError error) {
        // An EditText gets focus and shows the validator's message inline; any other view only
        // produces a generic toast, and the message is dropped.
        String errorMessage = error.message;
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText)view).setError(errorMessage);
        } else {
            Toast.makeText(this, "Record Not Saved", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onValidationSucceeded() {
        // The text is stored in a field, so it is still available after this callback returns.
        emailText = usernameInput.getText().toString();

        // The next step is posted rather than run inline, so it starts only after this callback
        // returns and the dialog has been shown.
        if ( AppUtils.isNetworkAvailable(getApplicationContext())) {
            getString(R.string.title_please_wait);
            String message = this.getString(R.string.forgot_verify_email);
            this.progressDialog = new LoadingDialog(this);
            this.progressDialog.buildDialog();
            this.progressDialog.message = message;
            this.progressDialog.cancelable = false;
            this.progressDialog.show();
            (new Handler(Looper.getMainLooper())).postDelayed(new UiStepRunnable(this, 12), 200L);
        } else {
            Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_user_forgot);

        AppUtils.setupWindow(this);
        this.baseUrlProvider = new AppPreferences(this, 1);
        this.usernameInput = this.findViewById(R.id.etUserName);
        Button forgotButton = this.findViewById(R.id.btnForgot);
        // Button code 13 is passed to the shared ScreenButtonListener, which chooses the action
        // from that code.
        forgotButton.setOnClickListener(new ScreenButtonListener(this, 13));
        this.formValidator = new FormValidator(this);
        this.formValidator.listener = this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
