package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Static helpers of the app kept under this name.
 */
public final class wy {

    /** Selects in spinner the item saved under key (the lite location pickers restore their choice so). */
    public static void t(SharedPreferences prefs, String key, String def, ArrayAdapter adapter, Spinner spinner) {
        int position = adapter.getPosition(prefs.getString(key, def));
        if (position >= 0) spinner.setSelection(position);
    }

    /** Inflates a list row (the news adapters create their rows so). */
    public static android.view.View j(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Joins two strings (the mouza map names its PDF file so). */
    public static String p(String first, String second) {
        return first + second;
    }
}
