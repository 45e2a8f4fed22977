package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * BaseAdapter for a grid of logo images; the item count comes from the
 * label array and each cell shows the image at the same position.
 */
public final class LogoGridAdapter extends BaseAdapter {

    /** Context used for LayoutInflater. */
    public final Context context;
    /**
     * Labels only set the number of cells; no cell shows their text.
     */
    public final String[] labels;
    public final int[] logoIds;

    /**
     * @param context   Context
     * @param labels    item labels, one per grid cell
     * @param logoIds   drawable resource ids, one per grid cell
     */
    public LogoGridAdapter(Context context, String[] labels, int[] logoIds) {
        this.context = context;
        this.labels = labels;
        this.logoIds = logoIds;
    }

    @Override
    public int getCount() {
        // The count comes from labels alone, so logoIds needs at least as many entries or getView
        // throws for the higher positions.
        return this.labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if (convertView != null) {
            // A recycled cell takes the image of its new position.
            ((ImageView) convertView.findViewById(R.id.litelogogrid))
                    .setImageResource(logoIds[position]);
            return convertView;
        }
        // Inflated with a null parent, so the layout root's XML layout params are not applied.
        convertView = layoutInflater.inflate(R.layout.lite_activity_tabview, null);
        ((ImageView) convertView.findViewById(R.id.litelogogrid))
                .setImageResource(logoIds[position]);
        return convertView;
    }
}
