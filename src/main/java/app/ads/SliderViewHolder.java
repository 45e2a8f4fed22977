package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlertClickListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * The image and title views are looked up once per holder, not on every bind.
 */
public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final SliderAdapter adapter;
    public final ImageView image;
    public final TextView title;

    public SliderViewHolder(SliderAdapter sliderAdapter, View view) {
        super(view);
        this.adapter = sliderAdapter;
        this.image = (ImageView) view.findViewById(R.id.slider_image);
        this.title = (TextView) view.findViewById(R.id.slider_title);
        // The click listener is attached once here and is given the adapter along with this
        // holder.
        view.setOnClickListener(new AlertClickListener(this, 3, sliderAdapter));
    }
}
