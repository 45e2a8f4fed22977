/*
 * Click handler for the post details options. Mode 0 opens the font size picker, 1 passes the post
 * to handlePostAction, 2 opens the bottom sheet for it, and any other mode requests the post data
 * again.
 */
package app.callback;

import android.view.View;

import app.ads.DialogClickHandler;
import app.listeners.DialogClickListener;
import app.actions.DialogNoopListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityPostDetails;

public final class PostDetailsOptionsListener implements View.OnClickListener {

    public final int mode;
    public final ActivityPostDetails activity;

    public PostDetailsOptionsListener(ActivityPostDetails activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                String[] items = activity.getResources().getStringArray(R.array.dialog_font_size);
                // getFontSize is used as an index into the dialog_font_size array, so it must lie
                // between 0 and the array length minus one; with three sizes, index 1 preselects
                // the second.
                activity.selectedFontSize = items[activity.sharedPref.getFontSize()];
                final int which = activity.sharedPref.getFontSize();

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setTitle(activity.getString(R.string.title_dialog_font_size));
                builder.setSingleChoiceItems(items, which, new DialogClickHandler(activity, 3, items));
                // OK goes to DialogClickListener in mode 4, and no negative button is set.
                builder.setPositiveButton(R.string.dialog_ok, new DialogClickListener(activity, 4));
                builder.show();
                break;
            case 1:
                activity.handlePostAction(activity.post);
                break;
            case 2:
                activity.appUtils.showBottomSheetDialog(activity.parentView, activity.post, true, new DialogNoopListener(8));
                break;
            default:
                activity.requestPostData();
                break;
        }
    }
}
