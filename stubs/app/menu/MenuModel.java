// Shell of appcompat's MenuBuilder (renamed): the default show-as-action value and the callback.
package app.menu;

import android.content.Context;

public class MenuModel {
    public final Context context;
    public int defaultShowAsAction;
    public MenuCallback callback;

    public MenuModel(Context context) {
        this.context = context;
    }
}
