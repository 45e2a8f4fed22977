/*
 * Holds the progress bar of the loading row, which PostAdapter shows for null entries and sets to
 * indeterminate on each bind.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public LoadMoreViewHolder(View view) {
        super(view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
    }
}
