// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served): always
// empty (no value, no children).
package com.google.firebase.database;

import java.util.Collections;

public class DataSnapshot {
    private final String key;

    DataSnapshot(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return false;
    }

    public boolean hasChildren() {
        return false;
    }

    public long getChildrenCount() {
        return 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        return Collections.emptyList();
    }

    public Object getValue() {
        return null;
    }

    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
