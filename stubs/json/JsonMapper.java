// Shell of Gson (renamed): getAdapter looks the type up in a real Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import typeinfo.TypeReference;

public class JsonMapper {
    public final Gson gson = new Gson();

    public TypeAdapter getAdapter(TypeReference reference) {
        return gson.getAdapter(TypeToken.get(reference.type));
    }
}
