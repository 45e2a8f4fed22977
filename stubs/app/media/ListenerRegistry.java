// Compile-only shell of a renamed piece of the youtube player library (the app uses the real library
// instead); nothing in the app reaches it: it only has to exist for app/media/*.kt and overlay/OverlayListener.
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onNetworkAvailable();
    }
}
