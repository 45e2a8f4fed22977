/*
 * Filters a list of strings as the user types and shows the matches in a list view. The caller
 * supplies both lists. The watcher empties and refills filtered on every text change, so the
 * caller can read the current matches from the same list object. Only onTextChanged does any work.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouza_map_dashboard;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Filters the items by the typed text into the filtered list and shows it in
 * the list view; an empty query shows all items. Mode 0 belongs to the home
 * screen, any other mode to the map dashboard.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final AppCompatActivity host;
    /**
     * The full list being searched; each element is cast to String, so it must hold only strings.
     */
    public final List items;
    /**
     * Refilled in place with the matches of the latest query and left empty when the query is
     * blank.
     */
    public final ArrayList filtered;
    public final ListView listView;
    public final int mode;

    /**
     * The constructor takes filtered before items, the reverse of the field order.
     */
    public SearchTextWatcher(AppCompatActivity host, ArrayList filtered, ArrayList items, ListView listView, int mode) {
        this.host = host;
        this.items = items;
        this.filtered = filtered;
        this.listView = listView;
        this.mode = mode;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filtered.clear();
        // The query is lower-cased and trimmed, and each item is lower-cased, so matching ignores
        // case and surrounding spaces: " Ra " matches "[12]Rampur".
        final String filterText = s.toString().toLowerCase().trim();
        if (!filterText.equals("") && !filterText.equals(null)) {
            for (int i = 0; i < items.size(); i++) {
                if (((String) items.get(i)).toLowerCase().contains(filterText)) {
                    filtered.add((String) items.get(i));
                }
            }
            // Both modes build the same adapter and differ only in the class the host is cast to,
            // so mode must match the host's real type.
            switch (mode) {
                case 0: {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>((LiteWebHomeActivity) host, android.R.layout.simple_spinner_dropdown_item, filtered);
                    listView.setAdapter(adapter);
                    break;
                }
                default: {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>((Lite_Mouza_map_dashboard) host, android.R.layout.simple_spinner_dropdown_item, filtered);
                    listView.setAdapter(adapter);
                    break;
                }
            }
        } else {
            // A blank query shows the whole items list and leaves filtered empty.
            listView.setAdapter(null);
            switch (mode) {
                case 0: {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>((LiteWebHomeActivity) host, android.R.layout.simple_spinner_dropdown_item, items);
                    listView.setAdapter(adapter);
                    filtered.clear();
                    break;
                }
                default: {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>((Lite_Mouza_map_dashboard) host, android.R.layout.simple_spinner_dropdown_item, items);
                    listView.setAdapter(adapter);
                    filtered.clear();
                    break;
                }
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
