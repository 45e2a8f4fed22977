/*
 * Caches the views of one hearing case row, so the row can be bound without searching the item
 * view again. The constructor looks up, by resource ID, six text fields plus the case date, a PDF
 * download button and a notice layout.
 */
package app.hearing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class CaseViewHolder extends RecyclerView.ViewHolder {
  public final TextView applicantAddress, applicantName, caseNo, caseStatus, hearingDateTime, hearingVenue;
  public TextView caseDate;
  public final ImageButton downloadPdfButton;
  public final LinearLayout downloadNoticeLayout;

  public CaseViewHolder(View itemView) {
    super(itemView);

    // Each lookup searches only inside itemView. An ID missing from the inflated layout leaves its
    // field null, and a view of another type fails the cast with ClassCastException.
    this.caseNo = (TextView) itemView.findViewById(R.id.case_No);
    this.caseDate = (TextView) itemView.findViewById(R.id.case_Date);
    this.applicantName = (TextView) itemView.findViewById(R.id.applicant_name);
    this.applicantAddress = (TextView) itemView.findViewById(R.id.applicant_address);
    this.caseStatus = (TextView) itemView.findViewById(R.id.case_Status);
    this.hearingVenue = (TextView) itemView.findViewById(R.id.hearing_venue);
    this.hearingDateTime = (TextView) itemView.findViewById(R.id.hearing_date_time);
    this.downloadPdfButton = (ImageButton) itemView.findViewById(R.id.dwn_view_pdf);
    this.downloadNoticeLayout = (LinearLayout) itemView.findViewById(R.id.dwn_view_notice);
  }
}
