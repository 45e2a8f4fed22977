// Compile-only shell of a renamed library internal (measurement); nothing in the app reaches it: it only has
// to exist, with the members called, for app/handlers/HttpRequestTask.java.
package androidx.fragment.app;

import java.util.Map;

import app.handlers.UploadCallback;

public final class e1_2 implements Runnable {
    public e1_2(String appId, UploadCallback callback, int responseCode, Throwable error, byte[] body, Map headers) {
    }

    @Override
    public void run() {
    }
}
