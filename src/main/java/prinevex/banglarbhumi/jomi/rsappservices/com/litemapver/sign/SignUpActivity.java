/*
 * Account registration screen. onCreate binds the name, address, area, password and OTP fields,
 * the email and mobile OTP buttons and layouts, and one progress dialog. It attaches
 * SignUpClickListener with integers 0 to 5 to the toolbar navigation and five buttons, and
 * FieldTextWatcher with 0 and 1 to the email and mobile fields. All of this state, including
 * emailText and mobileText, is held in public fields reachable through the activity each helper
 * receives. showMessage opens a blocking alert, and onDestroy cancels the dialog if it is still
 * showing.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign;

import app.ads.DialogActionListener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SignUpClickListener;
import app.listeners.FieldTextWatcher;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class SignUpActivity extends AppCompatActivity {

    public static final int code = 0;
    /**
     * Both start as empty strings, not null, so string methods can be called on them before
     * anything assigns a value.
     */
    public String emailText = "", mobileText = "";
    public Button emailOtpButton, mobileOtpButton, emailVotpButton, mobileVotpButton;
    public EditText emailField, mobileField, firstNameField, lastNameField;
    public EditText middleNameField, guardianNameField, addressField, policeStationField;
    public EditText districtField, municipalityField, pincodeField,
            passwordField, confirmPasswordField, emailOtpField,
            mobileOtpField;
    public LinearLayout emailOtpLayout, mobileOtpLayout;
    public ProgressDialog progressDialog;

    public final void showMessage(final Context context, final String message) {
        // Not cancelable: only the Ok button, handled by DialogActionListener(7), closes the
        // alert.
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false).setPositiveButton("Ok", new DialogActionListener(7)).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key can cancel the dialog, but a tap outside it cannot.
        progressDialog.setCancelable(true);
        emailOtpButton = findViewById(R.id.email_otp);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        emailField = findViewById(R.id.email);
        emailOtpLayout = findViewById(R.id.elotp);
        mobileField = findViewById(R.id.mobile);
        mToolbar.setNavigationOnClickListener(new SignUpClickListener(this, 0));
        // When the watchers are attached, most other view fields are still null, because they are
        // assigned further down in this method.
        emailField.addTextChangedListener(new FieldTextWatcher(this, 0));
        mobileField.addTextChangedListener(new FieldTextWatcher(this, 1));
        firstNameField = findViewById(R.id.fname);
        lastNameField = findViewById(R.id.lname);
        guardianNameField = findViewById(R.id.gname);
        addressField = findViewById(R.id.address);
        policeStationField = findViewById(R.id.ps);
        districtField = findViewById(R.id.district);
        pincodeField = findViewById(R.id.pincode);
        emailVotpButton = findViewById(R.id.email_votp);
        mobileVotpButton = findViewById(R.id.mobile_votp);
        passwordField = findViewById(R.id.password);
        confirmPasswordField = findViewById(R.id.cpassword);
        middleNameField = findViewById(R.id.mname);
        municipalityField = findViewById(R.id.municipality);
        emailOtpField = findViewById(R.id.email_eotp);
        mobileOtpField = findViewById(R.id.mobile_eotp);
        mobileOtpButton = findViewById(R.id.mobile_otp);
        Button loginNowBtn = findViewById(R.id.login);
        mobileOtpLayout = findViewById(R.id.mlotp);
        // Integers 1 to 4 go to the email_otp, email_votp, mobile_otp and mobile_votp buttons in
        // that order, and 5 goes to the login button.
        emailOtpButton.setOnClickListener(new SignUpClickListener(this, 1));
        emailVotpButton.setOnClickListener(new SignUpClickListener(this, 2));
        mobileOtpButton.setOnClickListener(new SignUpClickListener(this, 3));
        mobileVotpButton.setOnClickListener(new SignUpClickListener(this, 4));
        loginNowBtn.setOnClickListener(new SignUpClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy stops a dialog that is still showing from leaking its
        // window.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }
}
