/*
 * Login screen. onCreate binds the username, password and save-password views and builds one
 * progress dialog. It gives SignInClickListener integers 0 to 2 to the login button, the
 * forgot-password text and the create-account text, and a PortalClickListener to the back image.
 * login puts one PortalFormRequest on RequestExecutor's queue; the request carries two
 * SignInCallback objects with the same username and password, which differ only by the integer 0
 * or 1. onDestroy cancels the dialog if it is still showing.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PortalClickListener;

import app.listeners.SignInClickListener;
import app.listeners.SignInCallback;
import app.listeners.PortalFormRequest;

import network.RequestExecutor;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class SignInActivity extends AppCompatActivity {
    public static final int code = 0;
    public TextView titleView;
    public EditText usernameField, passwordField;
    public CheckBox savePasswordBox;
    public ProgressDialog progressDialog = null;
    /**
     * Starts at zero; no code in this class changes it.
     */
    public int loginAttempts = 0;


    /**
     * This method only queues the request and returns at once; it does not wait for a reply.
     */
    public final void login(String username, String password) {
        RequestExecutor.addToQueue(this, new PortalFormRequest(this, new SignInCallback(this, username, password, 0), new SignInCallback(this, username, password, 1)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        titleView = findViewById(R.id.title);
        ImageView backImgView = findViewById(R.id.iv_back);
        titleView.setText(R.string.back_to_menu);
        backImgView.setOnClickListener(new PortalClickListener(this, 12));
        Button loginBtn = findViewById(R.id.login);
        usernameField = findViewById(R.id.username);
        passwordField = findViewById(R.id.password);
        savePasswordBox = findViewById(R.id.check_box_save_pass);
        // The field starts as null, so a new instance always builds the dialog here; if an
        // instance already holds one, it is kept.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            // The back key can cancel the dialog, but a tap outside it cannot.
            progressDialog.setCancelable(true);
        }
        loginBtn.setOnClickListener(new SignInClickListener( this, 0));
        TextView forgetPassword = findViewById(R.id.forget_password);
        forgetPassword.setOnClickListener(new SignInClickListener(this, 1));
        TextView signUp = findViewById(R.id.create_account);
        signUp.setOnClickListener(new SignInClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Here super.onDestroy runs first; a dialog that is still showing is cancelled afterwards
        // so its window does not leak.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
               progressDialog.cancel();
            }
        }
    }
}
