package app.handlers;

import android.content.Intent;
import android.webkit.ValueCallback;

import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Print_activity;

/**
 * Receives the second number of the fast site form (kind 0: bata plot number after the plot
 * number, kind 1: khatian sub-number after the khatian number). When the kept record is of the
 * same kind (ScriptResultCallback), the print screen opens with the record's HTML and the file
 * name district_block_mouza_number[_second]_1 (plot) or _2 (khatian), as the other saves name it.
 */
public final class PrintResultCallback implements ValueCallback {
    public final FastwebResultCallback callback;
    public final String first;
    public final int kind;

    public PrintResultCallback(FastwebResultCallback callback, String first, int kind) {
        this.callback = callback;
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        LiteFastwebsiteActivity activity = callback.activity;
        if (!activity.recordKind.equals(String.valueOf(kind))) {
            return;
        }
        String location = String.join("_", activity.locationValues.replaceAll("\"", "").split(":::"));
        String number = String.valueOf(first).replaceAll("\"", "").trim();
        String second = String.valueOf(value).replaceAll("\"", "").trim();
        String fileName = location + "_" + number
                + (second.isEmpty() || second.equals("null") ? "" : "_" + second)
                + (kind == 0 ? "_1" : "_2");
        Intent intent = new Intent(activity, Lite_Print_activity.class);
        intent.putExtra("file_name", fileName);
        intent.putExtra("file_script", activity.recordHtml);
        activity.startActivity(intent);
    }
}
