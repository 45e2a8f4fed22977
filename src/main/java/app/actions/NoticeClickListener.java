package app.actions;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.cases.CaseRecord;
import app.dialog.MultiTypeAdapter;
import app.hearing.PdfDownloadTask;
import app.settings.AppPreferences;

/**
 * Kind 1: the notice button of a case status row downloads that case's hearing notice PDF
 * (PdfDownloadTask saves it under the case no kept in adapter.extra). The notice service is a GET
 * on the land-record web service with the case no (the name of the service is not in the code).
 */
public final class NoticeClickListener implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final int kind;
    public final CaseRecord item;

    public NoticeClickListener(MultiTypeAdapter adapter, int kind, CaseRecord item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                adapter.extra = item.caseNo;
                String url = new AppPreferences((Context) adapter.data, 1).getLiteUrl(
                        "http://164.100.199.166/mobileService/service/HearingNoticeMobileService?caseNo="
                                + Uri.encode(item.caseNo));
                new PdfDownloadTask(adapter).execute(new String[]{url});
        }
    }
}
