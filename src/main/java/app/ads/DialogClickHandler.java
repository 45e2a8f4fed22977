package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import app.models.Post;
import app.settings.AppPreferences;
import prinevex.banglarbhumi.jomi.rsappservices.com.ActivitySettingsToolBar;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import utils.AppUtils;

/**
 * One handler serves several dialogs, and the kind fixes what first and second must be. Kind 0
 * takes the settings activity and an EditText. Kinds 1 to 6 take an owner and a String[] of
 * choices. Any other kind takes AppUtils and a Post.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ActivitySettingsToolBar activitySettingsToolBar = (ActivitySettingsToolBar) first;
                EditText editText = (EditText) second;
                // Surrounding whitespace is stripped; an empty message still opens the chooser.
                String trim = editText.getText().toString().trim();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Contact Us");
                intent.putExtra("android.intent.extra.TEXT", trim);
                // Wrapping the intent in a chooser makes the user pick the target app each time
                // instead of using a remembered default.
                activitySettingsToolBar.startActivity(Intent.createChooser(intent, "Send email..."));
                return;
            case 1:
                ActivityComments activityComments = (ActivityComments) first;
                // The clicked position is used as an index into second, so second must hold the
                // dialog's items in the same order, or this throws.
                activityComments.reportReason = ((String[]) second)[which];
                return;
            case 2:
                ActivityNotificationDetails activityNotificationDetails = (ActivityNotificationDetails) first;
                activityNotificationDetails.selectedFontSize = ((String[]) second)[which];
                return;
            case 3:
                ActivityPostDetails activityPostDetails = (ActivityPostDetails) first;
                activityPostDetails.selectedFontSize = ((String[]) second)[which];
                return;
            case 4:
                ActivitySettings activitySettings = (ActivitySettings) first;
                activitySettings.selectedFontSize = ((String[]) second)[which];
                return;
            case 5:
                ActivitySettings activitySettingsNew = (ActivitySettings) first;
                activitySettingsNew.fontSizeLabel = ((String[]) second)[which];
                return;
            case 6:
                AppUtils appUtils = (AppUtils) first;
                appUtils.selectedOption = ((String[]) second)[which];
                return;
            default:
                // The report uses whatever selectedOption holds on this AppUtils, such as a value
                // stored by kind 6; the dialog closes only after the report call returns.
                AppUtils utils = (AppUtils) first;
                Post post = (Post) second;
                Activity activity = (Activity) utils.activity;
                // The id is sent as its decimal string, for example 42 becomes "42".
                String postId = String.valueOf(post.nid);
                AppUtils.sendReport(activity, "post", postId, "0", ((AppPreferences) utils.preferences).getUserId(), "0", "0", post.news_title, (String) utils.selectedOption);
                dialogInterface.dismiss();
                return;
        }
    }
}
