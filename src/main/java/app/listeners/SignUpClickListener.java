/*
 * Handles clicks on the sign-up screen, with clickAction choosing the job: 0 closes the screen, 1
 * and 3 ask the server to send an email or mobile OTP, 2 and 4 submit the entered OTP for
 * checking, and any other value validates the whole form and sends the registration. Each network
 * job shows the activity's progress dialog, builds a request with a pair of SignUpResponseHandler
 * instances whose codes tell the handler which reply it is reading, and queues it through
 * RequestExecutor. State passes between the steps through the activity's views. A grey send button
 * blocks a second send, and a verify button reading Verify Done both blocks a second check and
 * allows the final submission.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.settings.AppPreferences;

import auth.SignUpRequest;
import auth.VerificationRequest;

import java.util.regex.Pattern;

import network.RequestExecutor;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;
import app.ui.DialogGuard;

public final class SignUpClickListener
implements View.OnClickListener {
    /**
     * Fixed for each listener instance; any value outside 0 to 4 runs the form submission.
     */
    public final int clickAction;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity signUpActivity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity signUpActivity = this.activity;
        switch (this.clickAction) {
            // Written first but matched last, because Java tests every numbered case before
            // default. Every path in this branch returns, so it never falls through into case 4
            // below.
            default: {
                // Hides the soft keyboard using the focused view's window token; with nothing
                // focused the step is skipped.
                View currentFocus = signUpActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager)signUpActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                boolean valid = false;
                // Checks run in order and stop at the first failure, which takes focus where it
                // can and shows one toast. Most names need at least 1 character, the address at
                // least 3, and the pin code exactly 6; only the pin code's length is counted, not
                // whether it holds digits. Middle name and municipality are not checked.
                if (signUpActivity.firstNameField.getText().toString().length() < 1) {
                    signUpActivity.firstNameField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter First Name..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.lastNameField.getText().toString().length() < 1) {
                    signUpActivity.lastNameField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Last Name..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.guardianNameField.getText().toString().length() < 1) {
                    signUpActivity.guardianNameField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Guardians Name..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.addressField.getText().toString().length() < 3) {
                    signUpActivity.addressField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Address..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.policeStationField.getText().toString().length() < 1) {
                    signUpActivity.policeStationField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter P.S..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.districtField.getText().toString().length() < 1) {
                    signUpActivity.districtField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter District..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.pincodeField.getText().toString().length() != 6) {
                    signUpActivity.pincodeField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Valid Pin Code..", Toast.LENGTH_LONG).show();
                } else if (!signUpActivity.emailVotpButton.getText().toString().equalsIgnoreCase("Verify Done")) {
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Verify Email Address..", Toast.LENGTH_LONG).show();
                } else if (!signUpActivity.mobileVotpButton.getText().toString().equalsIgnoreCase("Verify Done")) {
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Verify Mobile Number..", Toast.LENGTH_LONG).show();
                } else if (signUpActivity.passwordField.getText().toString().length() < 1) {
                    signUpActivity.passwordField.requestFocus();
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Password..", Toast.LENGTH_LONG).show();
                } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}$").matcher(signUpActivity.passwordField.getText().toString()).matches()) {
                    Toast.makeText(signUpActivity.getBaseContext(), "Please enter a valid 8 length password containing Upper Case & Lower case & Numeric and Special Characters..", Toast.LENGTH_LONG).show();
                    signUpActivity.passwordField.requestFocus();
                } else if (!signUpActivity.passwordField.getText().toString().equals(signUpActivity.confirmPasswordField.getText().toString())) {
                    Toast.makeText(signUpActivity.getBaseContext(), "Password & Confirm Password Not Match..", Toast.LENGTH_LONG).show();
                    signUpActivity.confirmPasswordField.requestFocus();
                } else {
                    valid = true;
                }
                if (!valid) return;
                {
                    // Email and mobile come from emailText and mobileText, which the handler
                    // copies from the fields when each OTP is sent, not from what the fields read
                    // now.
                    DialogGuard.showUnlessFinishing(signUpActivity, signUpActivity.progressDialog);
                    String firstName = signUpActivity.firstNameField.getText().toString();
                    String middleName = signUpActivity.middleNameField.getText().toString();
                    String lastName = signUpActivity.lastNameField.getText().toString();
                    String guardianName = signUpActivity.guardianNameField.getText().toString();
                    String address = signUpActivity.addressField.getText().toString();
                    String municipality = signUpActivity.municipalityField.getText().toString();
                    String policeStation = signUpActivity.policeStationField.getText().toString();
                    String district = signUpActivity.districtField.getText().toString();
                    String pincode = signUpActivity.pincodeField.getText().toString();
                    String email = signUpActivity.emailText;
                    String emailOtp = signUpActivity.emailOtpField.getText().toString();
                    String mobile = signUpActivity.mobileText;
                    String mobileOtp = signUpActivity.mobileOtpField.getText().toString();
                    String password = signUpActivity.passwordField.getText().toString();
                    String confirmPassword = signUpActivity.confirmPasswordField.getText().toString();
                    // Code 0 makes the handler read the reply as the HTML registration page; code
                    // 1 is its error path.
                    SignUpResponseHandler signUpResponseHandler = new SignUpResponseHandler(signUpActivity, 0);
                    SignUpResponseHandler errorHandler = new SignUpResponseHandler(signUpActivity, 1);
                    SignUpRequest signUpRequest = new SignUpRequest(signUpActivity, firstName, middleName, lastName, guardianName, address, municipality, policeStation, district, pincode, email, emailOtp, mobile, mobileOtp, password, confirmPassword, signUpResponseHandler, errorHandler);
                    RequestExecutor.addToQueue(signUpActivity, signUpRequest);
                    return;
                }
            }
            case 4: {
                // Verifies the mobile OTP. A Verify Done label means this number is already
                // checked, so the click does nothing.
                String mobileOtp = signUpActivity.mobileOtpField.getText().toString();
                if (signUpActivity.mobileVotpButton.getText().toString().equalsIgnoreCase("Verify Done")) return;
                if (mobileOtp.length() < 1) {
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Mobile OTP..", Toast.LENGTH_LONG).show();
                    return;
                }
                {
                    DialogGuard.showUnlessFinishing(signUpActivity, signUpActivity.progressDialog);
                    SignUpResponseHandler signUpResponseHandler = new SignUpResponseHandler(signUpActivity, 6);
                    SignUpResponseHandler errorHandler = new SignUpResponseHandler(signUpActivity, 7);
                    // Resolves the endpoint through AppPreferences with the built-in address as
                    // its argument and sends the OTP in a VerificationRequest; codes 6 and 7 route
                    // the reply and the error.
                    VerificationRequest otpVerifyRequest = new VerificationRequest(new AppPreferences(signUpActivity, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/checkconvOTPSmsSend.action"), signUpResponseHandler, errorHandler, mobileOtp, signUpActivity, 1);
                    RequestExecutor.addToQueue(signUpActivity, otpVerifyRequest);
                    return;
                }
            }
            case 3: {
                // Sends a mobile OTP. The background is compared with darker_gray, the colour the
                // handler sets once an OTP has gone out, so a second tap is ignored; the cast
                // needs the button background to be a ColorDrawable.
                if (((ColorDrawable)signUpActivity.mobileOtpButton.getBackground()).getColor() == signUpActivity.getResources().getColor(android.R.color.darker_gray)) return;
                // Only the length is checked: exactly 10 characters, so a 9-digit entry is refused
                // with a toast.
                if (signUpActivity.mobileField.getText().toString().length() != 10) {
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter valid Mobile Number..", Toast.LENGTH_LONG).show();
                    return;
                }
                DialogGuard.showUnlessFinishing(signUpActivity, signUpActivity.progressDialog);
                // Codes 8 and 9 have no case of their own in the handler, so its default branches
                // handle this reply and its error.
                SignUpResponseHandler signUpResponseHandler = new SignUpResponseHandler(signUpActivity, 8);
                SignUpResponseHandler errorHandler = new SignUpResponseHandler(signUpActivity, 9);
                // The last PortalFormRequest argument differs for each request: 0 for this mobile
                // send, 1 for the email check and 2 for the email send.
                PortalFormRequest otpRequest = new PortalFormRequest(signUpActivity, new AppPreferences(signUpActivity, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/UserRegSmsSend.action"), signUpResponseHandler, errorHandler, 0);
                RequestExecutor.addToQueue(signUpActivity, otpRequest);
                return;
            }
            case 2: {
                // Verifies the email OTP and is skipped once the label reads Verify Done. Unlike
                // the mobile check, it goes out as a PortalFormRequest, and the OTP is not passed
                // to the constructor.
                if (signUpActivity.emailVotpButton.getText().toString().equalsIgnoreCase("Verify Done")) return;
                if (signUpActivity.emailOtpField.getText().toString().length() < 1) {
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter Email OTP..", Toast.LENGTH_LONG).show();
                    return;
                }
                {
                    DialogGuard.showUnlessFinishing(signUpActivity, signUpActivity.progressDialog);
                    // Codes 2 and 3: on an OK reply the handler locks the email row and moves
                    // focus to the mobile field.
                    SignUpResponseHandler signUpResponseHandler = new SignUpResponseHandler(signUpActivity, 2);
                    SignUpResponseHandler errorHandler = new SignUpResponseHandler(signUpActivity, 3);
                    PortalFormRequest otpRequest = new PortalFormRequest(signUpActivity, new AppPreferences(signUpActivity, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/checkconvOTPEmailSend.action"), signUpResponseHandler, errorHandler, 1);
                    RequestExecutor.addToQueue(signUpActivity, otpRequest);
                    return;
                }
            }
            case 1: {
                // A grey button means the OTP was already sent.
                if (((ColorDrawable)signUpActivity.emailOtpButton.getBackground()).getColor() == signUpActivity.getResources().getColor(android.R.color.darker_gray)) return;
                // isEmpty is tested before Android's EMAIL_ADDRESS pattern, so an empty field gets
                // the same toast as a malformed address.
                String email = signUpActivity.emailField.getText().toString();
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(signUpActivity.getApplicationContext(), "Please Enter valid Email Address..", Toast.LENGTH_LONG).show();
                    return;
                }
                DialogGuard.showUnlessFinishing(signUpActivity, signUpActivity.progressDialog);
                // Codes 4 and 5: on success the handler records the address in emailText, greys
                // this button and shows the OTP row.
                SignUpResponseHandler signUpResponseHandler = new SignUpResponseHandler(signUpActivity, 4);
                SignUpResponseHandler errorHandler = new SignUpResponseHandler(signUpActivity, 5);
                PortalFormRequest otpRequest = new PortalFormRequest(signUpActivity, new AppPreferences(signUpActivity, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/UserRegEmailSend.action"), signUpResponseHandler, errorHandler, 2);
                RequestExecutor.addToQueue(signUpActivity, otpRequest);
                return;
            }
            case 0: {
                // Closes the sign-up screen without sending any request.
                signUpActivity.finish();
                return;
            }
        }
    }
}
