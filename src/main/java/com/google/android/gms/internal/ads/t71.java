package com.google.android.gms.internal.ads;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The realtime-database node of the menus' promo slider. C(listener) registers the slider's value
 * listener, which gets the list of cards now and on every change.
 */
public final class t71 {

    public final DatabaseReference reference = FirebaseDatabase.getInstance().getReference("slider");

    public final void C(Object listener) {
        reference.addValueEventListener((ValueEventListener) listener);
    }

    /**
     * Okio's ByteString.encodeUtf8 under the same merged name (app/buffer/Base64Alphabet): the
     * UTF-8 bytes of text.
     */
    public static app.buffer.ByteString B(String text) {
        return new app.buffer.ByteString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
