package app.util;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Static helpers of the app.
 */
public final class Helpers {

    /** Selects in spinner the item saved under key (the lite location pickers restore their choice so). */
    public static void selectSaved(SharedPreferences prefs, String key, String def, ArrayAdapter adapter, Spinner spinner) {
        int position = adapter.getPosition(prefs.getString(key, def));
        if (position >= 0) spinner.setSelection(position);
    }

    /** Inflates a list row (the news adapters create their rows so). */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Joins two strings (the mouza map names its PDF file so). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
