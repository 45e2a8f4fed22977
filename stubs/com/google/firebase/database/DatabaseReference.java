// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served): every
// read delivers an empty snapshot to the listener on the main looper; nothing is ever stored.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path == null ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        if (path == null) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot empty = new DataSnapshot(getKey());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(empty));
    }

    public void removeEventListener(ValueEventListener listener) {
    }
}
