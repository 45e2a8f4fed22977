// Stand-in for UMP's obfuscated consent-info update request (user-messaging-platform is not served): it
// asks nobody and reports success on the main looper; the consent information then says consent is not
// required and ads may not be requested.
package o0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

public final class t1_2 implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;

    public t1_2(i2.k_2 requester, Activity activity, d9.b_2 params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
                ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
