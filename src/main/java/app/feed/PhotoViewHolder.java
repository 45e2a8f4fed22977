/*
 * Holds a zoomable PhotoView bound to image_detail, the same id ImageViewHolder uses, so this
 * holder's layout must put a PhotoView there.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoView photoView;

    public PhotoViewHolder(View view) {
        super(view);
        photoView = (PhotoView) view.findViewById(R.id.image_detail);
    }
}
