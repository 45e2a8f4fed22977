package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.f1_2;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Footer row shown while more items load. Its spinner is set indeterminate on bind.
 */
public final class LoadMoreViewHolder2 extends f1_2 {

    public final ProgressBar progressBar;

    public LoadMoreViewHolder2(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
    }
}
