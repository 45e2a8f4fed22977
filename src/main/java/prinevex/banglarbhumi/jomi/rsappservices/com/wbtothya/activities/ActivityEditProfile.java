/*
 * Shows and edits a user's profile. onCreate reads the id, name, email, image and password from
 * the launching Intent, fills the three text fields, and loads the avatar from the server's avatar
 * folder or falls back to a bundled icon. The four buttons share one ProfileClickHandler class and
 * differ only by the codes 0 to 3. An image returned under request code 100 is decoded into
 * selectedBitmap and previewed in a separate ImageView, so the avatar view is left unchanged.
 * showMessageDialog and setProgressVisible are helpers for callers that report results or show a
 * wait dialog.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.ui.DeferredAction;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionDialogListener;
import app.callback.ProfileClickHandler;

import java.io.IOException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import app.ui.LoadingDialog;

import utils.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ActivityEditProfile extends AppCompatActivity {

    /**
     * Copied from the user_ extras in onCreate; edits in the text fields do not write back to
     * them.
     */
    public String userId, userName,userEmail,userImage,userPassword;
    public static final int DEFAULT_CODE = 0;
    public ImageView profileImageView;
    public LoadingDialog progressDialog;
    /**
     * Stays null until an image is picked; a failed decode leaves the previous bitmap in place.
     */
    public Bitmap selectedBitmap;
    public ImageView tmpImageView;
    public FloatingActionButton changeImageButton;
    public EditText emailInput, userNameInput, passwordInput;
    public AppPreferences baseUrlProvider;
    public String placeholderText;
    public String placeholderLabel;
    public String oldImage;
    public String imageData;


    /**
     * The dialog is not cancelable, so the user must press OK; that button's listener receives the
     * deferred action with code 0.
     */
    public static void showMessageDialog(ActivityEditProfile profile, String message, DeferredAction action){
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(profile, 0);
        dialog.setMessage(message);
        dialog.setPositiveButton(profile.getResources().getString(R.string.dialog_ok), new ActionDialogListener(action, 0));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Passing true builds, shows and stores a fresh dialog; passing false dismisses whatever the
     * field holds, so true must come before false, and before the first true the field holds the
     * unshown dialog from onCreate.
     */
    public void setProgressVisible(boolean flag){
        if (flag){
            progressDialog = new LoadingDialog(this);
            progressDialog.buildDialog();
            progressDialog.message = getResources().getString(R.string.waiting_message);
            progressDialog.cancelable = false;
            progressDialog.show();
        }
        else{
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the bitmap and the preview unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                try {
                    // If decoding throws, the assignment is skipped and the error is only printed.
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    tmpImageView.setImageBitmap(selectedBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.wbtothya_activity_edit_profile);
        this.baseUrlProvider = new AppPreferences(this, 1);
        AppUtils.setupWindow(this);
        AppUtils.setupLayout(this);
        AppUtils.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.title_menu_edit_profile));
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        userName = intent.getStringExtra("user_name");
        userEmail = intent.getStringExtra("user_email");
        userImage = intent.getStringExtra("user_image");
        userPassword = intent.getStringExtra("user_password");

        // This dialog is prepared with the logout message but not shown here;
        // setProgressVisible(true) replaces it.
        progressDialog = new LoadingDialog(ActivityEditProfile.this);
        progressDialog.buildDialog();
        progressDialog.message = getResources().getString(R.string.logout_process);
        progressDialog.cancelable = false;

        profileImageView = findViewById(R.id.profile_image);
        tmpImageView = findViewById(R.id.tmp_image);
        changeImageButton = findViewById(R.id.btn_change_image);
        RelativeLayout profileNameLayout = findViewById(R.id.lyt_profile);
        emailInput = findViewById(R.id.edt_email);
        userNameInput = findViewById(R.id.edt_user);
        passwordInput = findViewById(R.id.edt_password);

        userNameInput.setText(userName);
        emailInput.setText(userEmail);
        passwordInput.setText(userPassword);



        // The user_image extra must be present. An empty string selects the bundled icon, and any
        // other value is a file name in the avatar folder.
        if(userImage.equals("")){
            profileImageView.setImageResource(R.drawable.ic_user_account);
        }else{
            String fullImageUrl = this.baseUrlProvider.getBaseUrl() + "/upload/avatar/";
            // Spaces become %20, so "my pic.jpg" loads base + "/upload/avatar/my%20pic.jpg". The
            // image is sized to 256 by 256 and cropped to a circle, and disk caching keeps both
            // the original and the transformed image.
            Glide.with(this)
                    .load(fullImageUrl+userImage.replace(" ","%20")).placeholder(R.drawable.ic_user_account).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().override(256, 256)).circleCrop().into(profileImageView);
        }

        // Only the int tells the four handlers apart, so changing a code changes which action a
        // button runs.
        changeImageButton.setOnClickListener(new ProfileClickHandler(this,0));

        Button updateButton = findViewById(R.id.btn_update);
        updateButton.setOnClickListener(new ProfileClickHandler(this,1));

        Button changePasswordButton = findViewById(R.id.btn_change_password);
        changePasswordButton.setOnClickListener(new ProfileClickHandler(this,2));

        Button logoutButton = findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(new ProfileClickHandler(this,3));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wbtothya_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
