// Stand-in for UMP's obfuscated ConsentInformation implementation (user-messaging-platform is not
// served): consent not required, no consent form, ads may not be requested.
package app.consent;

import com.google.android.ump.ConsentInformation;

public final class s0_2 implements ConsentInformation {
    /** Requester that runs the consent-info update (o0.t1_2). */
    public final i2.k_2 b = new i2.k_2();
    /** Lock guarding {@link #e}. */
    public final Object d = new Object();
    /** Set while an update request is in progress. */
    public boolean e;

    @Override
    public int getConsentStatus() {
        return CONSENT_STATUS_NOT_REQUIRED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return false;
    }

    @Override
    public boolean canRequestAds() {
        return false;
    }
}
