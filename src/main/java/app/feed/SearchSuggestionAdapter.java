/*
 * Shows saved recent-search strings in a RecyclerView, in the reverse of their stored order. The
 * constructor reads a JSON history from a private preferences file, parses it through HistoryList
 * and reverses it. Each bound row is tinted by theme and gets two DelayedClickListener instances,
 * mode 0 for the row and mode 1 for the arrow.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.util.Helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.SearchListener;
import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter {

    public final SharedPreferences prefs;
    public final AppPreferences settings;
    public List items;
    public final Context context;
    /**
     * SearchTask reads the ActivitySearch from primaryActivity in mode 0 and from
     * secondaryActivity in mode 1, so each must be set before its step runs.
     */
    public SearchListener primaryActivity, secondaryActivity;

    public SearchSuggestionAdapter(Context context) {
        this.prefs = context.getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        this.settings = new AppPreferences(context, 1);
        // prefs must already be assigned because loadHistory reads it; context is not needed
        // there, so it can be assigned afterwards.
        List history = loadHistory();
        this.items = history;
        this.context = context;
        // This reverses the very list that items refers to, so a stored [a, b, c] is shown as c,
        // b, a.
        Collections.reverse(history);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
        String str = (String) this.items.get(i);
        suggestionViewHolder.title.setText(str);
        if (this.settings.getTheme()) {
            ImageView imageView = suggestionViewHolder.icon;
            Context context = this.context;
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
            suggestionViewHolder.arrowButton.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_icon), PorterDuff.Mode.SRC_IN);
        } else {
            ImageView imageView = suggestionViewHolder.icon;
            Context context = this.context;
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
            suggestionViewHolder.arrowButton.setColorFilter(ContextCompat.getColor(context, R.color.color_light_icon), PorterDuff.Mode.SRC_IN);
        }
        suggestionViewHolder.container.setOnClickListener(new DelayedClickListener(this, str, i, 0));
        suggestionViewHolder.arrowButton.setOnClickListener(new DelayedClickListener(this, str, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new SuggestionViewHolder(Helpers.inflate(recyclerView, R.layout.wbtothya_item_suggestion, recyclerView, false));
    }

    public final List loadHistory() {
        String string = this.prefs.getString("_SEARCH_HISTORY_KEY", "");
        // A missing key yields the default "", which gives an empty ArrayList instead of a parse.
        return string.equals("") ? new ArrayList() : new Gson().fromJson(string, HistoryList.class).items;
    }
}
