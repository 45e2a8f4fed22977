/*
 * Opens a dialog listing a land record's possessors when its remark view is tapped. If the
 * record's remark matches the posseor_no string, ignoring case, the tap does nothing. Both
 * branches build the same dialog: a SimpleAdapter maps four keys of each possessor map to views in
 * a list row, the list goes into an AlertDialog with a close button, and any exception while
 * building it is logged. The branches differ only in the record cast and in the code, 1 or 2,
 * given to the close button's DialogActionClickListener.
 */
package app.hearing;

import app.ads.DialogActionClickListener;
import records.KhatianRecord;
import records.PlotRecord;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Shows the possessor list of a khatian row (mode 0) or a plot row (any other mode) in a dialog.
 */
public final class PossessorClickListener implements View.OnClickListener {

  /**
   * Each element must be a Map; a row whose map lacks one of the four keys shows empty text in
   * that view.
   */
  public final ArrayList possessors;
  /**
   * Always cast to LandRecordAdapter to reach its context, so any other adapter type throws
   * ClassCastException on tap.
   */
  public final RecyclerView.Adapter adapter;
  public final Object record;
  /**
   * 0 means record is a KhatianRecord and any other value means PlotRecord; a mismatched pair
   * fails the cast only when the view is tapped.
   */
  public final int mode;

  public PossessorClickListener(RecyclerView.Adapter adapter, Object record, ArrayList possessors, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.record = record;
    this.possessors = possessors;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        // The remark is compared with a string resource, so the check follows the current locale.
        // A null remark throws NullPointerException here, outside the try.
        if (!((KhatianRecord) record).remark.equalsIgnoreCase(((LandRecordAdapter) adapter).context.getString(R.string.posseor_no))) {
          try {
            SimpleAdapter simpleAdapter = new SimpleAdapter(((LandRecordAdapter) adapter).context, this.possessors, R.layout.lite_possessor_detail, new String[]{"poc_name", "poc_address", "poc_gurdian", "poc_remarks"}, new int[]{R.id.poc_name, R.id.poc_address, R.id.poc_gurdian, R.id.poc_remarks});
            // THEME_HOLO_LIGHT fixes the dialog's look regardless of the app theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(((LandRecordAdapter) adapter).context, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(((LandRecordAdapter) adapter).context.getString(R.string.possesor_title));
            // Inflated with a null parent because the view is handed to the builder, not attached
            // here.
            View inflate = ((LayoutInflater) ((LandRecordAdapter) adapter).context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.litee_listview, null);
            ((ListView) inflate.findViewById(R.id.litee_listview)).setAdapter(simpleAdapter);
            builder.setView(inflate);
            // This listener and code 1 go to DialogActionClickListener; the plot branch passes
            // code 2.
            builder.setNegativeButton(((LandRecordAdapter) adapter).context.getString(R.string.close), new DialogActionClickListener(this, 1));
            builder.create().show();
          } catch (Exception e) {
            e.printStackTrace();
            Log.e("result", String.valueOf(e));
          }
        }
        return;
      default:
        if (!((PlotRecord) record).remark.equalsIgnoreCase(((LandRecordAdapter) adapter).context.getString(R.string.posseor_no))) {
          try {
            SimpleAdapter simpleAdapter = new SimpleAdapter(((LandRecordAdapter) adapter).context, this.possessors, R.layout.lite_possessor_detail, new String[]{"poc_name", "poc_address", "poc_gurdian", "poc_remarks"}, new int[]{R.id.poc_name, R.id.poc_address, R.id.poc_gurdian, R.id.poc_remarks});
            AlertDialog.Builder builder = new AlertDialog.Builder(((LandRecordAdapter) adapter).context, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(((LandRecordAdapter) adapter).context.getString(R.string.possesor_title));
            View inflate = ((LayoutInflater) ((LandRecordAdapter) adapter).context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.litee_listview, null);
            ((ListView) inflate.findViewById(R.id.litee_listview)).setAdapter(simpleAdapter);
            builder.setView(inflate);
            // Code 2 marks the plot branch, against 1 for khatians.
            builder.setNegativeButton(((LandRecordAdapter) adapter).context.getString(R.string.close), new DialogActionClickListener(this, 2));
            builder.create().show();
          } catch (Exception e) {
            e.printStackTrace();
            Log.e("result", String.valueOf(e));
          }
        }
        return;
    }
  }
}
