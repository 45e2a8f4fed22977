/*
 * Resets a password. onCreate inflates the form, sets up one progress dialog and gives four
 * controls a ForgetPasswordClickListener built from this activity and a distinct integer from 0 to
 * 3: the toolbar navigation, the get-OTP button, the mobile OTP button and the submit button. The
 * views and HTTP objects are public fields, reachable through the activity reference each listener
 * holds. onCreate attaches the cookie store to the client, so it must run before sessionClient
 * sends anything. onDestroy cancels the dialog if it is still showing.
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

import app.listeners.ForgetPasswordClickListener;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import com.android.volley.toolbox.HttpClientStack;

public class ForgetPasswordActivity extends AppCompatActivity {

    public static final int code = 0;
    /**
     * sessionClient wraps this same client, so requests sent through it use the cookie store once
     * onCreate has attached it.
     */
    public final DefaultHttpClient httpClient = new DefaultHttpClient();
    public final HttpClientStack sessionClient = new HttpClientStack(httpClient);
    public final CookieStore cookieStore = new BasicCookieStore();
    public Button getOtpButton, mobileOtpButton;
    public EditText usernameField, mobileOtpField, passwordField, confirmPasswordField;
    public LinearLayout otpLayout;
    public ProgressDialog progressDialog;

    /**
     * setCancelable(false) blocks the back key and outside taps, so only the Ok button, handled by
     * DialogActionListener(6), closes the alert.
     */
    public final void showMessage(final Context context, final String message) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false).setPositiveButton("Ok", new DialogActionListener(6)).show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Cookies from any response received before this call would not be stored in cookieStore;
        // no code in this class sends a request earlier.
        httpClient.setCookieStore(cookieStore);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        // The back key can cancel the dialog, but a tap outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        Toolbar mToolbar =  findViewById(R.id.toolbar);
        getOtpButton =  findViewById(R.id.getOtp);
        mobileOtpButton =  findViewById(R.id.mobile_votp);
        Button submitButton = findViewById(R.id.submit);
        usernameField =  findViewById(R.id.username);
        otpLayout = findViewById(R.id.mlotp);
        mobileOtpField =  findViewById(R.id.mobile_eotp);
        passwordField =  findViewById(R.id.password);
        confirmPasswordField =  findViewById(R.id.cpassword);
        // Integer 0 goes to the toolbar navigation, 1 to getOtp, 2 to mobile_votp and 3 to submit.
        mToolbar.setNavigationOnClickListener(new ForgetPasswordClickListener(this, 0));
        getOtpButton.setOnClickListener(new ForgetPasswordClickListener(this, 1));
        mobileOtpButton.setOnClickListener(new ForgetPasswordClickListener(this, 2));
        submitButton.setOnClickListener(new ForgetPasswordClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy stops a dialog that is still showing from leaking its
        // window after the activity is gone.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }
}
