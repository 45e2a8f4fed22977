package loaders;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

import java.nio.charset.StandardCharsets;

import app.buffer.ByteString;

/**
 * The realtime-database node of the menus' promo slider. addSliderListener(listener) registers the
 * slider's value listener, which gets the list of cards. The database is the one at the address that rtdb_host
 * names in the private preferences "setting"; with none set there are no cards.
 */
public final class SliderDatabase {

    public final void addSliderListener(Object listener) {
        SliderPageTask task = (SliderPageTask) listener;
        String host = task.host.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("rtdb_host", null);
        FirebaseDatabase database = host == null ? FirebaseDatabase.getInstance() : FirebaseDatabase.getInstance(host);
        database.getReference("slider").addValueEventListener(task);
    }

    /**
     * Okio's ByteString.encodeUtf8, as app/buffer/Base64Alphabet calls it: the UTF-8 bytes of
     * text.
     */
    public static ByteString encodeUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }
}
