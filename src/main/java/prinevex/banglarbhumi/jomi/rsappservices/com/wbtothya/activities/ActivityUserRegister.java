/*
 * Runs the registration screen. onCreate loads the layout, wires the terms text and the login and
 * register buttons to RegisterClickListener with codes 0 to 2, then creates a FormValidator that
 * reports back to this activity. When validation passes, the name, email and password are stored.
 * If the network is up, a blocking loading dialog is shown and a register request is queued with a
 * RegisterCallback; if not, a no-network dialog is shown. Failed validation marks only EditText
 * fields.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.NewsApi;

import androidx.appcompat.app.AppCompatActivity;

import validation.FormValidator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import forms.ValidationError;

import app.callback.RegisterCallback;
import app.callback.RegisterClickListener;

import app.ui.LoadingDialog;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import utils.AppUtils;

import validation.ValidationListener;

public class ActivityUserRegister extends AppCompatActivity implements ValidationListener {

    public static final int MODE_DEFAULT = 0;

    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;

    public FormValidator formValidator;

    public Button registerButton;
    public Button loginButton;
    public TextView termsView;

    /**
     * Filled only on successful validation, with the values sent in the register request.
     */
    public String userName;
    public String userEmail;
    public String userPassword;

    public AppPreferences sessionManager;

    /**
     * Kept in a field so code outside this method can reach the dialog once it is showing.
     */
    public LoadingDialog progressDialog;

    @Override
    public final void onValidationSucceeded() {
        userName = nameField.getText().toString();
        userEmail = emailField.getText().toString();
        userPassword = passwordField.getText().toString();

        if (AppUtils.isNetworkAvailable(this)) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.buildDialog();
            progressDialog = loadingDialog;

            // These are set after buildDialog and before show, so the dialog that appears uses
            // them.
            loadingDialog.message = getResources().getString(R.string.register_process);
            loadingDialog.cancelable = false;
            loadingDialog.show();

            // The request runs asynchronously, and its result goes to RegisterCallback, which
            // holds this activity.
            NewsApi.create(sessionManager.getBaseUrl())
                    .register(userName, userEmail, userPassword)
                    .enqueue(new RegisterCallback(this));

        } else {
            // Unlike the login screen, being offline here shows a dialog at once. Its OK button
            // has no listener, so it only closes the dialog.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
            builder.setTitle(R.string.whops);
            builder.setMessage(R.string.msg_no_network);
            builder.setPositiveButton(R.string.dialog_ok, null);
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public final void onValidationFailed(View view, ValidationError error) {
        String message = error.message;
        // For views other than EditText the error is silently dropped, with no toast.
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.beforeContentView(this);
        setContentView(R.layout.wbtothya_activity_user_register);
        AppUtils.afterContentView(this);

        // Mode 1 matches the preferences the splash screen writes the base URL through.
        sessionManager = new AppPreferences(this, 1);

        nameField = findViewById(R.id.edt_user);
        emailField = findViewById(R.id.edt_email);
        passwordField = findViewById(R.id.edt_password);
        termsView = findViewById(R.id.txt_terms);
        registerButton = findViewById(R.id.btn_register);
        loginButton = findViewById(R.id.btn_login);

        // The codes 0, 1 and 2 let one listener class tell the terms text, the login button and
        // the register button apart.
        termsView.setOnClickListener(new RegisterClickListener(this, 0));
        loginButton.setOnClickListener(new RegisterClickListener(this, 1));
        registerButton.setOnClickListener(new RegisterClickListener(this, 2));

        FormValidator validator = new FormValidator(this);
        formValidator = validator;
        // Setting the listener to this sends validation results to the two callbacks above.
        validator.listener = this;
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
