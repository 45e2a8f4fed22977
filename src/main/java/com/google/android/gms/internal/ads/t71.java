package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

import loaders.SliderPageTask;

/**
 * The realtime-database node of the menus' promo slider. C(listener) registers the slider's value
 * listener, which gets the list of cards. The database is the one at the address that rtdb_host
 * names in the private preferences "setting"; with none set there are no cards.
 */
public final class t71 {

    public final void C(Object listener) {
        SliderPageTask task = (SliderPageTask) listener;
        String host = task.host.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("rtdb_host", null);
        FirebaseDatabase database = host == null ? FirebaseDatabase.getInstance() : FirebaseDatabase.getInstance(host);
        database.getReference("slider").addValueEventListener(task);
    }

    /**
     * Okio's ByteString.encodeUtf8 under the same merged name (app/buffer/Base64Alphabet): the
     * UTF-8 bytes of text.
     */
    public static app.buffer.ByteString B(String text) {
        return new app.buffer.ByteString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
