// Shell of Retrofit converter-gson's GsonRequestBodyConverter (renamed): holds the mapper and the adapter.
package encoding;

import com.google.gson.TypeAdapter;

import json.JsonMapper;
import rest.Converter;

public final class GsonRequestBodyConverter implements Converter {
    public final JsonMapper gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(JsonMapper gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
