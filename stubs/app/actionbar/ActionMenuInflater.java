// Shell of appcompat's SupportMenuInflater (renamed): a MenuInflater for the given context.
package app.actionbar;

import android.content.Context;
import android.view.MenuInflater;

public final class ActionMenuInflater extends MenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
