package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import localserver.LocalServer;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test rule: starts the local replacement server over its sample data on a free port and points the host settings
 * (lite_host, portal_host, wbreg_host, base_url) at it; stops it after the test.
 */
public final class LocalHost extends ExternalResource {

    public LocalServer server;

    @Override
    protected void before() throws Throwable {
        server = LocalServer.start(0, LocalServer.load(Paths.get(LocalServer.SAMPLE)));
        settings().edit().putString("lite_host", server.url()).putString("portal_host", server.url())
                .putString("wbreg_host", server.url()).putString("base_url", server.url()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The private preferences "setting" that hold the host settings. */
    public static android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /** Runs the main looper (its clock too) until done holds, failing after 10 s. */
    public static void pump(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives Robolectric's network infos the type names a device reports; connected or not as asked. */
    public static void networks(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }
}
