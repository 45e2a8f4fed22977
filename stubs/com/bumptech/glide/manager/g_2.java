// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/handlers/AppHelper.kt.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface g_2 {
    void c(Activity activity);
}
