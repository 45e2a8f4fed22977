/*
 * Caches the six text views of one khatian row, found by ID once when the row is inflated.
 * LandRecordAdapter builds it in mode 0, fills all six on bind and makes remark the tap target for
 * the possessor dialog.
 */
package app.hearing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class KhatianViewHolder extends RecyclerView.ViewHolder {

  public final TextView guardian, khatianNo, owner, remark, share, shareArea;

  public KhatianViewHolder(View view) {
    super(view);
    this.khatianNo = (TextView) view.findViewById(R.id.khatian);
    this.owner = (TextView) view.findViewById(R.id.kh_owner);
    this.guardian = (TextView) view.findViewById(R.id.kh_guardian);
    this.share = (TextView) view.findViewById(R.id.kh_shr);
    this.shareArea = (TextView) view.findViewById(R.id.kh_share_area);
    this.remark = (TextView) view.findViewById(R.id.kh_remark);
  }
}
