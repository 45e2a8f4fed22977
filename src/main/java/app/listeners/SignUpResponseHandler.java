/*
 * Receives the server replies and network errors for the sign-up requests, with responseAction
 * telling which request an instance belongs to. Every error code ends the same way: the progress
 * dialog is dismissed and the error is reported. The OTP replies are read as JSON and the
 * registration reply as HTML. Each success writes state that SignUpClickListener later reads: the
 * saved email and mobile, the grey send buttons and the Verify Done labels. Every reply path,
 * parsed or not, dismisses the progress dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import errors.ErrorNotifier;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;
import app.ui.DialogGuard;

public final class SignUpResponseHandler
implements Response.Listener<String>,
Response.ErrorListener {
    /**
     * Codes in use: 0 registration, 2 email check, 4 email send, 6 mobile check, and 8, handled by
     * default, mobile send; the odd codes 1 to 9 belong to the matching error listeners.
     */
    public final int responseAction;
    public final SignUpActivity activity;

    public SignUpResponseHandler(SignUpActivity signUpActivity, int responseAction) {
        this.responseAction = responseAction;
        this.activity = signUpActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignUpActivity signUpActivity = this.activity;
        // All branches run the same three steps, with case 5 printing the stack trace last; code 9
        // reaches default.
        switch (this.responseAction) {
            default: {
                error.printStackTrace();
                DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                ErrorNotifier.handleError(signUpActivity, error);
                return;
            }
            case 7: {
                error.printStackTrace();
                DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                ErrorNotifier.handleError(signUpActivity, error);
                return;
            }
            case 5: {
                DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                ErrorNotifier.handleError(signUpActivity, error);
                error.printStackTrace();
                return;
            }
            case 3: {
                error.printStackTrace();
                DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                ErrorNotifier.handleError(signUpActivity, error);
                return;
            }
            case 1: {
                error.printStackTrace();
                DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                ErrorNotifier.handleError(signUpActivity, error);
                return;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        SignUpActivity signUpActivity = this.activity;
        switch (this.responseAction) {
            default: {
                // Mobile OTP send reply. getString throws JSONException when txtMobileNo is
                // absent, and that error is reported. A value of one character or less counts as
                // failure, so an empty txtMobileNo shows the wrong-OTP message.
                String body = (String) response;
                try {
                    if (new JSONObject(body).getString("txtMobileNo").length() > 1) {
                        // Fixes the number that will be registered; the grey button then makes
                        // SignUpClickListener ignore further send taps.
                        signUpActivity.mobileText = signUpActivity.mobileField.getText().toString();
                        signUpActivity.mobileOtpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.darker_gray));
                        signUpActivity.mobileOtpLayout.setVisibility(View.VISIBLE);
                        signUpActivity.mobileOtpField.requestFocus();
                    } else {
                        signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    }
                }
                catch (JSONException e) {
                    ErrorNotifier.handleError(signUpActivity, e);
                    e.printStackTrace();
                }
                finally {
                    // The finally block runs after success, refusal or parse failure, so the
                    // dialog comes down in every case.
                    DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 6: {
                String body = (String) response;
                try {
                    // Mobile OTP check: it succeeds only when messageShow equals OK, ignoring
                    // case. The send button is hidden and the number and OTP fields are made
                    // unfocusable. The Verify Done label is what form submission and a repeat
                    // check look for.
                    if (new JSONObject(body).getString("messageShow").equalsIgnoreCase("OK")) {
                        signUpActivity.mobileOtpButton.setVisibility(View.GONE);
                        signUpActivity.mobileField.setFocusable(false);
                        signUpActivity.mobileOtpLayout.setVisibility(View.VISIBLE);
                        signUpActivity.mobileOtpField.setFocusable(false);
                        signUpActivity.mobileVotpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.holo_green_dark));
                        signUpActivity.mobileVotpButton.setText("Verify Done");
                        signUpActivity.passwordField.requestFocus();
                    } else {
                        signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    }
                }
                catch (JSONException e) {
                    // Here a malformed reply is shown as a wrong OTP, whereas the send and
                    // email-check replies pass parse errors to ErrorNotifier.
                    signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    e.printStackTrace();
                }
                finally {
                    DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 4: {
                String body = (String) response;
                try {
                    // Email OTP send reply, read by the same rule as the mobile send; a txtEmailId
                    // of one character or less goes to ErrorNotifier with null as the error.
                    if (new JSONObject(body).getString("txtEmailId").length() > 1) {
                        signUpActivity.emailText = signUpActivity.emailField.getText().toString();
                        signUpActivity.emailOtpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.darker_gray));
                        signUpActivity.emailOtpLayout.setVisibility(View.VISIBLE);
                        signUpActivity.emailOtpField.requestFocus();
                    } else {
                        ErrorNotifier.handleError(signUpActivity, null);
                    }
                }
                catch (JSONException e) {
                    ErrorNotifier.handleError(signUpActivity, e);
                    e.printStackTrace();
                }
                finally {
                    DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 2: {
                String body = (String) response;
                try {
                    // Email OTP check, same rule as case 6; on success focus moves on to the
                    // mobile field, the next step of the form.
                    if (new JSONObject(body).getString("messageShow").equalsIgnoreCase("OK")) {
                        signUpActivity.emailOtpButton.setVisibility(View.GONE);
                        signUpActivity.emailField.setFocusable(false);
                        signUpActivity.emailOtpLayout.setVisibility(View.VISIBLE);
                        signUpActivity.emailOtpField.setFocusable(false);
                        signUpActivity.emailVotpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.holo_green_dark));
                        signUpActivity.emailVotpButton.setText("Verify Done");
                        signUpActivity.mobileField.requestFocus();
                    } else {
                        signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    }
                }
                catch (JSONException e) {
                    ErrorNotifier.handleError(signUpActivity, e);
                    e.printStackTrace();
                }
                finally {
                    DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 0: {
                String body = (String) response;
                // Parses the HTML registration response and extracts the server's message: the
                // text of the first element of class actionMessage.
                String message = "";
                try {
                    message = Jsoup.parse(body).getElementsByClass("actionMessage").get(0).text().trim();
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    // A page without that element is a failure, told in the app's words, not the
                    // exception's.
                    message = "Server Error..! Try Later.";
                }
                // Success is recognised only by the phrase Successfully Registered in the
                // extracted text. The fallback text does not contain it, so a parse failure always
                // goes to showMessage.
                boolean registered = message.contains("Successfully Registered");
                DialogGuard.dismissIfShowing(signUpActivity, signUpActivity.progressDialog);
                if (registered) {
                    // The dialog cannot be cancelled and shows the server's own text; its only
                    // button, Login, is handled by DialogClickListener with code 0.
                    new AlertDialog.Builder(signUpActivity).setMessage(message).setCancelable(false).setPositiveButton("Login", new DialogClickListener(signUpActivity, 0)).show();
                } else {
                    signUpActivity.showMessage(signUpActivity, message);
                }
                return;
            }
        }
    }
}
