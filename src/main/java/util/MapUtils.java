package util;

import java.util.HashMap;

/** Small helpers: a mutable map started with one entry, and a null check. */
public final class MapUtils {

    private MapUtils() {
    }

    public static <K, V> HashMap<K, V> mapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
