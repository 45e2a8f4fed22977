// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package consentflow;

import android.app.Activity;

import app.consent.CallbackHolder;
import app.consent.ConsentListenerHolder;

public final class ShowCallback extends CallbackHolder {
    public ShowCallback(ConsentListenerHolder holder, Activity activity) {
        super(null, null);
    }
}
