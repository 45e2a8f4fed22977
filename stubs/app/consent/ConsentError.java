// Compile-only shell of a renamed piece of the consent SDK (UMP, not served); nothing in the app reaches it: it
// only has to exist, with the members called, for app/consent/* and app/main/TaskContinuationCallback.
package app.consent;

import com.google.android.ump.FormError;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }

    public void report() {
    }
}
