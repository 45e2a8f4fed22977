/*
 * Holds a Config and a public HashMap that begins empty; the Context argument is not kept.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;

import config.Config;

public final class RequestStore {
    public final HashMap entries = new HashMap();
    public final Config config;

    public RequestStore(Context context, Config config) {
        this.config = config;
    }
}
