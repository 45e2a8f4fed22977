// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import listeners.LoadListener;
import listeners.ShowListener;

public class CallbackHolder {
    public CallbackHolder(LoadListener loadListener, ShowListener showListener) {
    }

    public void onError(Object formError) {
    }
}
