// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served): a
// read GETs <database URL>/<path>.json (the database's REST form) on a worker thread and hands the
// listener a snapshot of that JSON on the main looper, or onCancelled when the read fails; with no
// database URL the snapshot is empty. One read per listener: later changes are not followed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (url == null) {
            main.post(() -> listener.onDataChange(new DataSnapshot(null)));
            return listener;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + path + ".json").openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    JsonElement value = JsonParser.parseReader(in);
                    main.post(() -> listener.onDataChange(new DataSnapshot(value)));
                }
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onCancelled(new DatabaseError(String.valueOf(e))));
            }
        }).start();
        return listener;
    }
}
