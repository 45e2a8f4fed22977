// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/callbacks/DispatchHandler.kt.
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionStrings {
    public static String constructorToString(Constructor<?> constructor) {
        return String.valueOf(constructor);
    }
}
