/*
 * Stand-in for Remote Config's fetch from its backend, a fixed host that no run may call (in stubs/): when the private
 * preferences "setting" name a config_host, the home screen's alert banner (ActivityCallbacks) reads the values from the local
 * replacement server's /remote-config ({"entries": {name: value}}) into the served Remote Config client of a Firebase
 * app named "local" (a named app, so that the default app's eager components stay unstarted), set as its defaults, which
 * the client then answers as it would fetched values.
 */
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalRemoteConfig {

    private static final String APP_NAME = "local";
    private static final ExecutorService READER = Executors.newCachedThreadPool();

    private LocalRemoteConfig() {
    }

    /** The Remote Config client of the app named "local", which is made on first use with placeholder options. */
    public static FirebaseRemoteConfig client(Context context) {
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (app.getName().equals(APP_NAME)) {
                return FirebaseRemoteConfig.getInstance(app);
            }
        }
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey(APP_NAME).setProjectId(APP_NAME).build();
        return FirebaseRemoteConfig.getInstance(FirebaseApp.initializeApp(context, options, APP_NAME));
    }

    /** Reads host/remote-config on a worker thread and sets its values into config; ends true once they are in effect. */
    public static Task<Boolean> fetchAndActivate(FirebaseRemoteConfig config, String host) {
        return Tasks.call(READER, () -> read(host))
                .onSuccessTask(values -> config.setDefaultsAsync(values))
                .onSuccessTask(done -> Tasks.forResult(true));
    }

    private static Map<String, Object> read(String host) throws IOException {
        try (Reader in = new InputStreamReader(new URL(host + "/remote-config").openStream(), StandardCharsets.UTF_8)) {
            Map<String, Object> values = new HashMap<>();
            JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entries").asMap()
                    .forEach((name, value) -> values.put(name, value.getAsString()));
            return values;
        }
    }
}
