/*
 * Posts the registration form. The constructor stores each value the user entered, and getParams
 * maps them onto the form keys the server expects. It also adds fixed values for the user type and
 * district list, an encoded mobile number and hashed passwords. Headers come from PortalHeaders,
 * and the URL comes from AppPreferences with a built-in default. Replies and errors go to the two
 * SignUpResponseHandler objects the caller passes in.
 */
package auth;

import android.content.Context;
import android.util.Base64;


import app.callbacks.DispatchHandler;
import app.settings.AppPreferences;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.listeners.SignUpResponseHandler;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignUpActivity;

import com.android.volley.toolbox.StringRequest;

public final class SignUpRequest extends StringRequest {
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String fathersName;
    public final String address;
    public final String municipality;
    public final String policeStation;
    public final String district;
    public final String pin;
    public final String email;
    public final String emailCode;
    public final String mobile;
    public final String mobileCode;
    public final String password;
    public final String confirmPassword;
    public final Context context;

    public SignUpRequest(SignUpActivity context, String firstName, String middleName, String lastName, String fathersName,
                         String address, String municipality, String policeStation, String district, String pin, String email, String emailCode,
                         String mobile, String mobileCode, String password, String confirmPassword,
                         SignUpResponseHandler listener, SignUpResponseHandler errorListener)
    {
        super(Method.POST, new AppPreferences(context, 1).getPortalUrl("https://banglarbhumi.gov.in/BanglarBhumi/registration"), listener, errorListener);
        // The activity is kept as the Context that getHeaders later passes to PortalHeaders.
        this.context         = context;
        this.firstName       = firstName;
        this.middleName      = middleName;
        this.lastName        = lastName;
        this.fathersName     = fathersName;
        this.address         = address;
        this.municipality    = municipality;
        this.policeStation   = policeStation;
        this.district        = district;
        this.pin             = pin;
        this.email           = email;
        this.emailCode       = emailCode;
        this.mobile          = mobile;
        this.mobileCode      = mobileCode;
        this.password        = password;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return PortalHeaders.create(context);
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this when it builds the POST body. Each key below is a form field name, so
        // renaming a key changes what the server receives.
        final Map<String, String> params = new HashMap<>();
        params.put("user.firstname", firstName);
        params.put("user.middlename", middleName);
        params.put("user.lastname", lastName);
        params.put("user.fathersname", fathersName);
        params.put("user.address", address);
        // user_type and lstDistrictCode1 are constants sent on every registration; they are not
        // taken from the form.
        params.put("user.user_type", "03");
        params.put("lstDistrictCode1", "-1");
        params.put("user.municipality", municipality);
        params.put("user.policastation", policeStation);
        params.put("user.district", district);
        params.put("user.pin", pin);
        params.put("txtEmailId", email);
        params.put("txtemail_Code", emailCode);
        // The mobile number gets the same fixed prefix and Base64 encoding as the login username,
        // but every newline is removed here. For example, a ten-digit number encodes to sixteen
        // Base64 characters after the prefix. mobile must not be null, because getBytes would
        // throw.
        params.put("txtMobileNo", "RGxycyMxMjM=" + Base64.encodeToString(mobile.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", ""));
        params.put("mobile_Code", mobileCode);
        // Both password fields are hashed once and without a salt, unlike the login request, which
        // hashes twice with one. saltHashtext is sent empty.
        params.put("user.password", DispatchHandler.hash(password));
        params.put("confPassword", DispatchHandler.hash(confirmPassword));
        params.put("saltHashtext", "");
        return params;
    }
}
