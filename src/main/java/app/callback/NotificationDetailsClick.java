/*
 * Handles two buttons of the notification details screen. Index 0 runs the activity's primary
 * action, and any other index opens a single-choice font size dialog.
 */
package app.callback;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ads.DialogClickHandler;
import app.listeners.DialogClickListener;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityNotificationDetails;

public final class NotificationDetailsClick implements View.OnClickListener {
    public final int index;
    public final ActivityNotificationDetails activity;

    public NotificationDetailsClick(ActivityNotificationDetails activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                activity.performPrimaryAction();
                break;
            default: {
                // font size picker, preselected with the stored size
                String[] stringArray = activity.getResources().getStringArray(R.array.dialog_font_size);
                // The stored font size is used as an index into R.array.dialog_font_size, so it
                // must lie between 0 and the array length minus one.
                activity.selectedFontSize = stringArray[activity.sharedPref.getFontSize().intValue()];
                int selectedIndex = activity.sharedPref.getFontSize();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setTitle(activity.getString(R.string.title_dialog_font_size));
                // DialogClickHandler code 2 is handed the same array, so a tapped position refers
                // to the labels shown here. OK is handled by DialogClickListener code 3.
                builder.setSingleChoiceItems(stringArray, selectedIndex, new DialogClickHandler(activity, 2, stringArray));
                builder.setPositiveButton(R.string.dialog_ok, new DialogClickListener(activity, 3));
                builder.show();
                break;
            }
        }
    }
}
