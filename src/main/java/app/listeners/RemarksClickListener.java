package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import app.dialog.MultiTypeAdapter;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_DagerTathya;

/**
 * Click listener built as new RemarksClickListener(target, kind). Kind 11: the remarks button of a dag
 * information row (MultiTypeAdapter type 3, whose extra is the reply's remarks list) shows the
 * remarks that the reply gave, one per line.
 */
public final class RemarksClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public RemarksClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 11) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) target;
            Lite_DagerTathya activity = (Lite_DagerTathya) adapter.host;
            StringBuilder text = new StringBuilder();
            for (Object remark : (ArrayList) adapter.extra) {
                if (remark != null && !remark.toString().isEmpty()) {
                    if (text.length() > 0) text.append("\n");
                    text.append(remark);
                }
            }
            new AlertDialog.Builder(activity)
                    .setTitle("Remarks")
                    .setMessage(text.toString())
                    .setPositiveButton("OK", null)
                    .show();
        }
    }
}
