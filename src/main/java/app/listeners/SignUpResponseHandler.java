package app.listeners;

import android.app.AlertDialog;

import com.google.android.gms.internal.measurement.n3_2;

import errors.CommentApi;

import java.io.StringReader;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;

import mb.a1_2;

import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;

import u2.n_2;
import u2.o_2;
import u2.p_2;
import u2.r_2;

import ve.a0_2;
import ve.b0_2;
import ve.c0_2;
import ve.f0_2;
import ve.j0_2;
import ve.m0_2;
import ve.n0_2;

public final class SignUpResponseHandler
implements o_2,
n_2 {
    public final int responseAction;
    public final SignUpActivity activity;

    public SignUpResponseHandler(SignUpActivity signUpActivity, int responseAction) {
        this.responseAction = responseAction;
        this.activity = signUpActivity;
    }

    @Override
    public final void f(r_2 error) {
        SignUpActivity signUpActivity = this.activity;
        switch (this.responseAction) {
            default: {
                error.printStackTrace();
                pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                CommentApi.handleError(signUpActivity, error);
                return;
            }
            case 7: {
                error.printStackTrace();
                pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                CommentApi.handleError(signUpActivity, error);
                return;
            }
            case 5: {
                pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                CommentApi.handleError(signUpActivity, error);
                error.printStackTrace();
                return;
            }
            case 3: {
                error.printStackTrace();
                pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                CommentApi.handleError(signUpActivity, error);
                return;
            }
            case 1: {
                error.printStackTrace();
                pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                CommentApi.handleError(signUpActivity, error);
                return;
            }
        }
    }

    @Override
    public final void h(Object response) {
        SignUpActivity signUpActivity = this.activity;
        switch (this.responseAction) {
            default: {
                String body = (String) response;
                try {
                    if (new JSONObject(body).getString("txtMobileNo").length() > 1) {
                        signUpActivity.mobileText = signUpActivity.mobileField.getText().toString();
                        signUpActivity.mobileOtpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.darker_gray));
                        signUpActivity.mobileOtpLayout.setVisibility(0);
                        signUpActivity.mobileOtpField.requestFocus();
                    } else {
                        signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    }
                }
                catch (JSONException e) {
                    CommentApi.handleError(signUpActivity, e);
                    e.printStackTrace();
                }
                finally {
                    pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 6: {
                String body = (String) response;
                try {
                    if (new JSONObject(body).getString("messageShow").equalsIgnoreCase("OK")) {
                        signUpActivity.mobileOtpButton.setVisibility(8);
                        signUpActivity.mobileField.setFocusable(false);
                        signUpActivity.mobileOtpLayout.setVisibility(0);
                        signUpActivity.mobileOtpField.setFocusable(false);
                        signUpActivity.mobileVotpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.holo_green_dark));
                        signUpActivity.mobileVotpButton.setText("Verify Done");
                        signUpActivity.passwordField.requestFocus();
                    } else {
                        signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    }
                }
                catch (JSONException e) {
                    signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    e.printStackTrace();
                }
                finally {
                    pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 4: {
                String body = (String) response;
                try {
                    if (new JSONObject(body).getString("txtEmailId").length() > 1) {
                        signUpActivity.emailText = signUpActivity.emailField.getText().toString();
                        signUpActivity.emailOtpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.darker_gray));
                        signUpActivity.emailOtpLayout.setVisibility(0);
                        signUpActivity.emailOtpField.requestFocus();
                    } else {
                        CommentApi.handleError(signUpActivity, null);
                    }
                }
                catch (JSONException e) {
                    CommentApi.handleError(signUpActivity, e);
                    e.printStackTrace();
                }
                finally {
                    pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 2: {
                String body = (String) response;
                try {
                    if (new JSONObject(body).getString("messageShow").equalsIgnoreCase("OK")) {
                        signUpActivity.emailOtpButton.setVisibility(8);
                        signUpActivity.emailField.setFocusable(false);
                        signUpActivity.emailOtpLayout.setVisibility(0);
                        signUpActivity.emailOtpField.setFocusable(false);
                        signUpActivity.emailVotpButton.setBackgroundColor(signUpActivity.getResources().getColor(android.R.color.holo_green_dark));
                        signUpActivity.emailVotpButton.setText("Verify Done");
                        signUpActivity.mobileField.requestFocus();
                    } else {
                        signUpActivity.showMessage(signUpActivity, "Please Enter Correct OTP !!!");
                    }
                }
                catch (JSONException e) {
                    CommentApi.handleError(signUpActivity, e);
                    e.printStackTrace();
                }
                finally {
                    pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                }
                return;
            }
            case 0: {
                String body = (String) response;
                // Parses the HTML registration response and extracts the server's message.
                ve.b_2 treeBuilder = new ve.b_2();
                StringReader reader = new StringReader(body);
                p_2 parser = new p_2(treeBuilder);
                String message = "";
                (treeBuilder.d = new ue.g_2("")).k = parser;
                treeBuilder.a = parser;
                treeBuilder.h = c0_2.c;
                ve.a_2 charReader = new ve.a_2(reader, 32768);
                treeBuilder.b = charReader;
                boolean trackPosition = treeBuilder.l = parser.b;
                boolean trackNewlines = ((b0_2) parser.d).a > 0 || trackPosition;
                if (trackNewlines && charReader.i == null) {
                    charReader.i = new ArrayList<>(409);
                    charReader.z();
                } else if (!trackNewlines) {
                    charReader.i = null;
                }
                treeBuilder.g = null;
                treeBuilder.c = new n0_2(treeBuilder.b, (b0_2) parser.d);
                treeBuilder.e = new ArrayList<>(32);
                treeBuilder.i = new HashMap<>();
                treeBuilder.f = "";
                treeBuilder.m = a0_2.Initial;
                treeBuilder.n = null;
                treeBuilder.o = false;
                treeBuilder.p = null;
                treeBuilder.q = null;
                treeBuilder.r = new ArrayList<>();
                treeBuilder.s = new ArrayList<>();
                treeBuilder.t = new ArrayList<>();
                treeBuilder.u = new j0_2();
                treeBuilder.v = true;
                treeBuilder.w = false;
                n0_2 tokeniser = treeBuilder.c;
                m0_2 eof = m0_2.EOF;
                while (true) {
                    if (!tokeniser.e) {
                        tokeniser.c.f(tokeniser, tokeniser.a);
                        continue;
                    }
                    StringBuilder pendingChars = tokeniser.g;
                    int length = pendingChars.length();
                    f0_2 charToken = tokeniser.l;
                    zc.c_2 token = charToken;
                    if (length != 0) {
                        String chars = pendingChars.toString();
                        pendingChars.delete(0, pendingChars.length());
                        charToken.d = chars;
                        tokeniser.f = null;
                    } else {
                        String pendingString = tokeniser.f;
                        if (pendingString != null) {
                            charToken.d = pendingString;
                            tokeniser.f = null;
                        } else {
                            tokeniser.e = false;
                            token = tokeniser.d;
                        }
                    }
                    treeBuilder.c(token);
                    token.h();
                    if ((m0_2) token.c == eof) {
                        treeBuilder.b.d();
                        treeBuilder.b = null;
                        treeBuilder.c = null;
                        treeBuilder.e = null;
                        treeBuilder.i = null;
                        ue.g_2 document = treeBuilder.d;
                        try {
                            pd.a_2.s("actionMessage");
                            we.a_2 evaluator = new we.a_2();
                            AbstractList list = new a1_2(1, 0);
                            w6.f_2.H(new e4.b_2(evaluator, document, list, 8), document);
                            ue.j_2 element = (ue.j_2) list.get(0);
                            StringBuilder builder = te.a_2.a();
                            w6.f_2.H(new n3_2(element, builder, 29), element);
                            message = te.a_2.d(builder).trim();
                        }
                        catch (Throwable e) {
                            e.printStackTrace();
                            String localizedMessage = e.getLocalizedMessage();
                            if (localizedMessage != null) {
                                message = localizedMessage;
                            }
                        }
                        boolean registered = message.contains("Successfully Registered");
                        pd.a_2.i(signUpActivity, signUpActivity.progressDialog);
                        if (registered) {
                            new AlertDialog.Builder(signUpActivity).setMessage(message).setCancelable(false).setPositiveButton("Login", new DialogClickListener(signUpActivity, 0)).show();
                        } else {
                            signUpActivity.showMessage(signUpActivity, message);
                        }
                        return;
                    }
                }
            }
        }
    }
}
