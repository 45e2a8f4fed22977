/*
 * Caches the five text views of one plot row, found by ID once when the row is inflated.
 * LandRecordAdapter builds it in any non-zero mode and fills it on bind, where plotRemark also
 * becomes the tap target for possessors.
 */
package app.hearing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class PlotViewHolder extends RecyclerView.ViewHolder {

  public final TextView plotClass, plotNo, plotRemark, plotShare, plotShareArea;

  public PlotViewHolder(View view) {
    super(view);
    this.plotNo = (TextView) view.findViewById(R.id.plot_no);
    this.plotClass = (TextView) view.findViewById(R.id.plot_class);
    this.plotShare = (TextView) view.findViewById(R.id.plot_shr);
    this.plotShareArea = (TextView) view.findViewById(R.id.plot_share_area);
    this.plotRemark = (TextView) view.findViewById(R.id.plot_remark);
  }
}
