// Shell of Gson's TypeToken (renamed): a type held for an adapter lookup.
package typeinfo;

import java.lang.reflect.Type;

public final class TypeReference<T> {
    public final Type type;

    public TypeReference(Type type) {
        this.type = type;
    }
}
