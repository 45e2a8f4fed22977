package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.DialogClickHandler;
import app.callback.DismissClickListener;

import utils.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.models.Post;

import app.settings.AppPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;

/**
 * Option 0 shares, option 1 reports, and any other value opens feedback. Every branch dismisses
 * the sheet.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final int option;
    public final AppUtils host;
    public final Post news;

    public OptionClickListener(AppUtils appUtils, Post post, int i) {
        this.option = i;
        this.host = appUtils;
        this.news = post;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences appPreferences;
        Intent intent;
        Post post = this.news;
        int i = this.option;
        AppUtils host = this.host;
        switch (i) {
            case 0:
                Context context = (Activity) host.activity;
                String news_title = post.news_title;
                String appName = context.getString(R.string.app_name);
                String shareContent = context.getString(R.string.share_content);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.SUBJECT", appName);
                // The store link is built from the running package.
                shareIntent.putExtra("android.intent.extra.TEXT", news_title + "\n\n" + shareContent + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                shareIntent.setType("text/plain");
                context.startActivity(shareIntent);
                ((BottomSheetDialog) host.sheetDialog).dismiss();
                return;
            case 1:
                appPreferences = (AppPreferences) host.preferences;
                // Reporting needs a login. Otherwise the login screen opens instead.
                if (appPreferences.getLogin()) {
                    Context context2 = (Activity) host.activity;
                    String[] reportTypeArray = context2.getResources().getStringArray(R.array.dialog_report_post);
                    // Preset to the first type to match the preselected index 0. Pressing OK
                    // without changing the choice therefore uses the first entry.
                    host.selectedOption = reportTypeArray[0];
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder((Activity) host.activity, 0);
                    materialAlertDialogBuilder.setTitle(context2.getString(R.string.txt_dialog_title_report_post));
                    materialAlertDialogBuilder.setSingleChoiceItems(reportTypeArray, 0, new DialogClickHandler(host, 6, reportTypeArray));
                    materialAlertDialogBuilder.setPositiveButton(R.string.dialog_ok, new DialogClickHandler(host, 7, post)).setNegativeButton(R.string.dialog_cancel, null).show();
                    // A null intent means a dialog was shown, so no activity is started.
                    intent = null;
                } else {
                    intent = new Intent((Activity) host.activity, ActivityUserLogin.class);
                }
                if (intent != null) {
                    ((Activity) host.activity).startActivity(intent);
                }
                ((BottomSheetDialog) host.sheetDialog).dismiss();
                return;
            default:
                appPreferences = (AppPreferences) host.preferences;
                if (appPreferences.getLogin()) {
                    View dialogView = LayoutInflater.from((Activity) host.activity).inflate(R.layout.wbtothya_custom_dialog_feedback, (ViewGroup) null);
                    LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.header_feedback);
                    // A true theme flag picks the dark toolbar colour for the header.
                    if (((AppPreferences) host.preferences).getTheme()) {
                        linearLayout.setBackgroundColor(((Activity) host.activity).getResources().getColor(R.color.color_dark_toolbar));
                    } else {
                        linearLayout.setBackgroundColor(((Activity) host.activity).getResources().getColor(R.color.color_light_primary));
                    }
                    EditText editText = (EditText) dialogView.findViewById(R.id.edt_feedback);
                    TextView textView = (TextView) dialogView.findViewById(R.id.txt_info);
                    Button button = (Button) dialogView.findViewById(R.id.btn_send_feedback);
                    ImageButton imageButton = (ImageButton) dialogView.findViewById(R.id.btn_dismiss);
                    MaterialAlertDialogBuilder feedbackDialogBuilder = new MaterialAlertDialogBuilder((Activity) host.activity, 0);
                    feedbackDialogBuilder.setView(dialogView);
                    AlertDialog feedbackDialog = feedbackDialogBuilder.create();
                    button.setOnClickListener(new FeedbackSubmitListener(host, editText, post, feedbackDialog, textView));
                    imageButton.setOnClickListener(new DismissClickListener(feedbackDialog, 1));
                    // Back press and outside taps won't close it. The send and dismiss buttons are
                    // wired above.
                    feedbackDialog.setCancelable(false);
                    feedbackDialog.show();
                    intent = null;
                } else {
                    intent = new Intent((Activity) host.activity, ActivityUserLogin.class);
                }
                if (intent != null) {
                    ((Activity) host.activity).startActivity(intent);
                }
                ((BottomSheetDialog) host.sheetDialog).dismiss();
                return;
        }
    }
}
