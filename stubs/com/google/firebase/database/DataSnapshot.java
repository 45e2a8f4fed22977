// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served): the JSON
// read at a path, its children in the database's order and each mapped onto a class by Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** An object's entries by key (integer keys first, ascending, then the others), an array's elements by index; nulls are absent. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            Map<String, JsonElement> sorted = new TreeMap<>(DataSnapshot::compareKeys);
            sorted.putAll(value.getAsJsonObject().asMap());
            sorted.values().forEach(child -> children.add(new DataSnapshot(child)));
        } else if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(child -> children.add(new DataSnapshot(child)));
        }
        children.removeIf(child -> child.value.isJsonNull());
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }

    private static int compareKeys(String a, String b) {
        Integer x = index(a);
        Integer y = index(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    }

    private static Integer index(String key) {
        try {
            return key.matches("-?[1-9][0-9]*|0") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
