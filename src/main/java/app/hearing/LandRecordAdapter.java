/*
 * Binds a list of land records to a RecyclerView, choosing the row type by a mode fixed at
 * construction. In mode 0 every item is a KhatianRecord shown through KhatianViewHolder; in any
 * other mode it is a PlotRecord shown through PlotViewHolder. onCreateViewHolder and
 * onBindViewHolder switch on the same field, which keeps the unchecked casts of holder and item
 * consistent. Each bound remark view gets a PossessorClickListener carrying the record, its
 * possessors and mode code 0 or 1.
 */
package app.hearing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import records.KhatianRecord;
import records.PlotRecord;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Lists khatian rows when mode is 0 and plot rows for any other mode.
 */
public final class LandRecordAdapter extends RecyclerView.Adapter {

  public final Context context;
  /**
   * Raw list whose element type must match mode. Items are cast on bind, so a list holding the
   * other record type fails with ClassCastException.
   */
  public final List items;
  public final int mode;

  public LandRecordAdapter(AppCompatActivity baseActivity, List items, int mode) {
    this.mode = mode;
    this.context = baseActivity;
    this.items = items;
  }

  /**
   * Both branches return the list size, so the count does not depend on mode.
   */
  @Override
  public final int getItemCount() {
    switch (mode) {
      case 0:
        return items.size();
      default:
        return items.size();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    KhatianRecord khatianRecord;
    String text;
    TextView remarkView;
    switch (mode) {
      case 0:
        KhatianViewHolder khatianViewHolder = (KhatianViewHolder) viewHolder;
        khatianRecord = (KhatianRecord) items.get(position);
        // Owner goes through toString(), so a null owner throws NullPointerException here, unlike
        // the fields passed straight to setText below.
        text = khatianRecord.owner.toString();
        khatianViewHolder.owner.setText(text);
        khatianViewHolder.guardian.setText(khatianRecord.guardian);
        khatianViewHolder.share.setText(khatianRecord.share);
        khatianViewHolder.shareArea.setText(khatianRecord.shareArea);
        text = khatianRecord.remark;
        remarkView = khatianViewHolder.remark;
        remarkView.setText(text);
        khatianViewHolder.khatianNo.setText(khatianRecord.khatianNo);
        // The remark is styled as white text of size 10 in scaled pixels, the unit
        // setTextSize(float) uses.
        remarkView.setTextColor(Color.WHITE);
        remarkView.setTextSize(10.0f);
        // A new listener is made on each bind, so a recycled holder's remark opens the possessors
        // of the record now bound to it, not an earlier one.
        remarkView.setOnClickListener(new PossessorClickListener(this, khatianRecord, khatianRecord.possessors, 0));
        return;
      default:
        PlotViewHolder plotViewHolder = (PlotViewHolder) viewHolder;
        PlotRecord plotRecord = (PlotRecord) items.get(position);
        text = plotRecord.plotNo;
        plotViewHolder.plotNo.setText(text);
        plotViewHolder.plotClass.setText(plotRecord.plotClass);
        plotViewHolder.plotShare.setText(plotRecord.share);
        plotViewHolder.plotShareArea.setText(plotRecord.shareArea);
        remarkView = plotViewHolder.plotRemark;
        text = plotRecord.remark;
        remarkView.setText(text);
        remarkView.setTextColor(Color.WHITE);
        remarkView.setTextSize(10.0f);
        // Plot remarks equal, ignoring case, to the posseor_no string are hidden. The else branch
        // resets visibility because holders are recycled and a hidden view would otherwise stay
        // hidden for the next plot.
        if (text.equalsIgnoreCase(this.context.getString(R.string.posseor_no))) {
          remarkView.setVisibility(View.GONE);
        } else {
          remarkView.setVisibility(View.VISIBLE);
        }
        // Code 1 marks a plot; PossessorClickListener treats any non-zero code as PlotRecord.
        remarkView.setOnClickListener(new PossessorClickListener(this, plotRecord, plotRecord.possessors, 1));
        return;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (mode) {
      case 0:
        // With a null parent the row root's layout_* attributes are not turned into layout params,
        // so RecyclerView gives the row its layout manager's defaults.
        return new KhatianViewHolder(LayoutInflater.from(context).inflate(R.layout.lite_khatian_text, null));
      default:
        return new PlotViewHolder(LayoutInflater.from(context).inflate(R.layout.lite_plot_text, null));
    }
  }
}
