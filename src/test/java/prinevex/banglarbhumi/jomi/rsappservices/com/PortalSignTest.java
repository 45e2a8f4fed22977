package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinevex.banglarbhumi.jomi.rsappservices.com.LocalHost.pump;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.alert;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.open;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.text;
import static prinevex.banglarbhumi.jomi.rsappservices.com.PortalScreens.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;
import android.view.View;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.sign.SignInActivity;

/** Portal accounts: sign in from the land menu's gate, sign up with both OTPs, reset the password with the SMS OTP. */
@RunWith(RobolectricTestRunner.class)
public class PortalSignTest {

    @Rule
    public LocalHost host = new LocalHost();

    private SignInActivity signIn;

    /** Home, land menu, "map version" without saved credentials: the sign-in screen. */
    @Before
    public void reachSignIn() throws Exception {
        LocalHost.networks(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn = open(open(home, R.id.menuofland_btn), R.id.mapver_btn);
    }

    /** Signs in and returns the screen started next, null when none. */
    private Intent signIn(String user, String password) {
        type(signIn, R.id.username, user);
        type(signIn, R.id.password, password);
        signIn.findViewById(R.id.login).performClick();
        pump(() -> shadowOf(signIn).peekNextStartedActivity() != null
                || "Failed to sign in. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        return shadowOf(signIn).getNextStartedActivity();
    }

    /** Reads the code the server sent to an address, once the screen shows the code box. */
    private String codeSentTo(String address, Activity screen, int codeBox) {
        pump(() -> screen.findViewById(codeBox).getVisibility() == View.VISIBLE);
        List<String> codes = host.server.sentTo(address);
        return codes.get(codes.size() - 1);
    }

    private void verify(Activity screen, int codeField, String code, int button) {
        type(screen, codeField, code);
        screen.findViewById(button).performClick();
        pump(() -> text(screen, button).equals("Verify Done") || !alert().isEmpty());
    }

    @Test
    public void signInSavesTheCredentialsAndOpensTheScreenThatAsked() {
        Intent next = signIn("9800000001", "Bhumi@2024");
        assertEquals(LiteWebHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("call_type", 0));
        assertTrue(signIn.isFinishing());
        SharedPreferences saved = signIn.getSharedPreferences("v_choice", Context.MODE_PRIVATE);
        assertEquals("9800000001", saved.getString("userId", ""));
        assertEquals("Bhumi@2024", saved.getString("password", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        assertNull(signIn("9800000001", "Wrong@2024"));
        assertEquals("Failed to sign in. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals("", signIn.getSharedPreferences("v_choice", Context.MODE_PRIVATE).getString("password", ""));
    }

    @Test
    public void signUpWithBothOtpsThenTheNewAccountSignsIn() throws Exception {
        Activity signUp = open(signIn, R.id.create_account);
        type(signUp, R.id.email, "mina@mail.example");
        signUp.findViewById(R.id.email_otp).performClick();
        String code = codeSentTo("mina@mail.example", signUp, R.id.elotp);
        verify(signUp, R.id.email_eotp, code + "9", R.id.email_votp);
        assertEquals("Please Enter Correct OTP !!!", alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        verify(signUp, R.id.email_eotp, code, R.id.email_votp);
        type(signUp, R.id.mobile, "9800000002");
        signUp.findViewById(R.id.mobile_otp).performClick();
        verify(signUp, R.id.mobile_eotp, codeSentTo("9800000002", signUp, R.id.mlotp), R.id.mobile_votp);
        int[] fields = {R.id.fname, R.id.lname, R.id.gname, R.id.address, R.id.ps, R.id.district, R.id.pincode, R.id.password, R.id.cpassword};
        String[] values = {"Mina", "Roy", "Amal Roy", "Anulia", "Ranaghat", "Nadia", "741201", "Mina@2024", "Mina@2024"};
        for (int i = 0; i < fields.length; i++) {
            type(signUp, fields[i], values[i]);
        }
        signUp.findViewById(R.id.login).performClick();
        pump(() -> alert().contains("Registered"));
        assertTrue(alert().contains("Successfully Registered"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pump(signUp::isFinishing);
        assertEquals(LiteWebHomeActivity.class.getName(), signIn("9800000002", "Mina@2024").getComponent().getClassName());
    }

    @Test
    public void resetPasswordWithTheSmsOtpThenTheNewPasswordSignsIn() throws Exception {
        Activity reset = open(signIn, R.id.forget_password);
        type(reset, R.id.username, "9800000001");
        reset.findViewById(R.id.getOtp).performClick();
        String code = codeSentTo("9800000001", reset, R.id.mlotp);
        verify(reset, R.id.mobile_eotp, code + "9", R.id.mobile_votp);
        assertEquals("Please Enter Correct OTP !!!", alert());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        verify(reset, R.id.mobile_eotp, code, R.id.mobile_votp);
        type(reset, R.id.password, "Bhumi@2025");
        type(reset, R.id.cpassword, "Bhumi@2025");
        reset.findViewById(R.id.submit).performClick();
        pump(() -> alert().contains("password"));
        assertEquals("Your password has been changed successfully", alert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pump(reset::isFinishing);
        assertEquals(LiteWebHomeActivity.class.getName(), signIn("9800000001", "Bhumi@2025").getComponent().getClassName());
    }
}
