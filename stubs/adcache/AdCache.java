// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/callbacks/DispatchHandler.kt.
package adcache;

import java.util.HashMap;
import java.util.Map;

public final class AdCache {
    public final Map<String, Object> ads = new HashMap<>();
}
