// Shell of Retrofit converter-gson's GsonResponseBodyConverter (renamed): holds the mapper and the adapter.
package network.converter;

import com.google.gson.TypeAdapter;

import json.JsonMapper;
import rest.Converter;

public final class GsonResponseBodyConverter implements Converter {
    public final JsonMapper gson;
    public final TypeAdapter adapter;

    public GsonResponseBodyConverter(JsonMapper gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
