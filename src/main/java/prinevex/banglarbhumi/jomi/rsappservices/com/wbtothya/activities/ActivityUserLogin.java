/*
 * Runs the login screen. onCreate loads the layout, creates the session preferences and a
 * FormValidator that reports back to this activity, and gives each of the three clickable views a
 * LoginClickListener with its own code. When validation passes, the entered email and password are
 * stored, a blocking loading dialog is shown if the network is up, and a login request is queued
 * with a LoginCallback. Failed validation puts the message on the field in question, or shows a
 * toast for any other view.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import api.NewsApi;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.LoginCallback;

import validation.FormValidator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import forms.ValidationError;

import app.callback.LoginClickListener;

import app.ui.LoadingDialog;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import utils.AppUtils;

import validation.ValidationListener;

public class ActivityUserLogin extends AppCompatActivity implements ValidationListener {

    public static final int MODE_DEFAULT = 0;

    public EditText emailField;
    public EditText passwordField;

    public FormValidator formValidator;

    public Button loginButton;
    public Button createButton;
    public TextView forgotPasswordView;

    /**
     * Filled only when validation succeeds, so they keep the last values that were submitted.
     */
    public String email;
    public String password;

    public AppPreferences sessionManager;

    /**
     * Kept in a field so code outside onValidationSucceeded can reach the open dialog.
     */
    public LoadingDialog progressDialog;

    @Override
    public final void onValidationSucceeded() {

        email = emailField.getText().toString();
        password = passwordField.getText().toString();

        // When offline, this method does nothing at all; no dialog or message is shown from here.
        if (AppUtils.isNetworkAvailable(this)) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.buildDialog();
            progressDialog = loadingDialog;

            // The message and cancelable flag are set after buildDialog and before show, so the
            // dialog that appears uses them.
            loadingDialog.message = getResources().getString(R.string.login_process);
            loadingDialog.cancelable = false;
            loadingDialog.show();

            // The password is passed to LoginCallback as well, together with the activity and code
            // 3.
            NewsApi.create(sessionManager.getBaseUrl())
                    .login(email, password)
                    .enqueue(new LoginCallback(this, 3, password));
        }
    }

    @Override
    public final void onValidationFailed(View view, ValidationError error) {
        String message = error.message;
        // An EditText gets focus and an inline error, so the user lands on the field to correct.
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            // Any other kind of view gets a generic toast in place of the validator's message.
            Toast.makeText(this, "Record Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A fixed no-network dialog. Its OK button has no listener, so pressing it only closes the
     * dialog.
     */
    public final void showNoNetworkDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
        builder.setTitle(R.string.whops);
        builder.setMessage(R.string.msg_no_network);
        builder.setPositiveButton(R.string.dialog_ok, null);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.beforeContentView(this);
        setContentView(R.layout.wbtothya_activity_user_login);
        AppUtils.afterContentView(this);

        sessionManager = new AppPreferences(this, 1);

        FormValidator validator = new FormValidator(this);
        formValidator = validator;
        // Setting the listener to this sends validation results to onValidationSucceeded and
        // onValidationFailed.
        validator.listener = this;

        emailField = findViewById(R.id.edt_email);
        passwordField = findViewById(R.id.edt_password);
        loginButton = findViewById(R.id.btn_login);
        createButton = findViewById(R.id.btn_create);
        forgotPasswordView = findViewById(R.id.txt_forgot);

        // The codes 0, 1 and 2 let one listener class tell the login, forgot-password and create
        // buttons apart.
        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        forgotPasswordView.setOnClickListener(new LoginClickListener(this, 1));
        createButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
