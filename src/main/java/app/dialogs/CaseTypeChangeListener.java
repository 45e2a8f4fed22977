package app.dialogs;

import android.view.View;
import android.widget.RadioGroup;

import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseStatusDetail;

/**
 * The case / deed radio group of CaseStatusDetail: the first radio asks by case no (type "C"),
 * the second by deed no and year (type "D"); the matching input rows are shown and an earlier
 * answer is hidden.
 */
public final class CaseTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final CaseStatusDetail activity;

    public CaseTypeChangeListener(CaseStatusDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean caseWise = group.indexOfChild(group.findViewById(checkedId)) == 0;
        activity.caseType = caseWise ? "C" : "D";
        activity.caseWiseLayout.setVisibility(caseWise ? View.VISIBLE : View.GONE);
        activity.deedWiseLayout.setVisibility(caseWise ? View.GONE : View.VISIBLE);
        activity.caseDisplayLayout.setVisibility(View.GONE);
    }
}
