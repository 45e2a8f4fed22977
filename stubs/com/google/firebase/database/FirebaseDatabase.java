// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served): a
// database with no data and no connection.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(null);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
