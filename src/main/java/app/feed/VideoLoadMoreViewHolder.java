package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Footer row shown while more items load. Its spinner is set indeterminate on bind.
 */
public final class VideoLoadMoreViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public VideoLoadMoreViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
    }
}
