/*
 * Click handler for the options of one comment that chooses by mode among editing it, starting a
 * reply and reporting it. Editing dismisses the options dialog first; replying and reporting
 * dismiss it last. Editing fills a non-cancelable dialog with the comment's fields. Replying and
 * reporting require a login and otherwise open ActivityUserLogin instead.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ads.DialogClickHandler;
import utils.AppUtils;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityUserLogin;
import app.models.Comment;

public final class CommentMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final Comment comment;
    public final AlertDialog dialog;
    public final ActivityComments activity;

    /**
     * This constructor always uses mode 0 (edit), and it takes the dialog before the comment, the
     * reverse of the four-argument constructor.
     */
    public CommentMenuClickListener(ActivityComments activity, AlertDialog dialog, Comment comment) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comment;
    }

    public CommentMenuClickListener(ActivityComments activity, Comment comment, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The options dialog is closed first. The edit dialog's header then takes the dark
                // toolbar color when prefs.getTheme() is true and the light primary color
                // otherwise.
                dialog.dismiss();
                // creating dialog box
                View promptsView = LayoutInflater.from(activity)
                        .inflate(R.layout.wbtothya_custom_dialog_comment, null);
                // action bar color updating
                if (activity.prefs.getTheme())
                    promptsView.findViewById(R.id.header_update_comment)
                            .setBackgroundColor(activity.getResources()
                                    .getColor(R.color.color_dark_toolbar));
                else promptsView.findViewById(R.id.header_update_comment)
                            .setBackgroundColor(activity.getResources()
                                    .getColor(R.color.color_light_primary));
                // set values for comment
                final EditText edt_id = promptsView.findViewById(R.id.edt_id);
                // The id and date_time are placed in the edit layout beside the message, so
                // DialogClickListener gets all three fields together.
                edt_id.setText(comment.comment_id);
                final EditText edt_date_time = promptsView.findViewById(R.id.edt_date_time);
                edt_date_time.setText(comment.date_time);
                final EditText edt_msg = promptsView.findViewById(R.id.edt_update_message);
                edt_msg.setText(comment.content);
                // Focus goes to the message field before the soft keyboard is requested, because
                // showSoftInput acts on the focused view; SHOW_IMPLICIT only asks for the keyboard
                // and does not force it.
                edt_msg.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edt_msg, InputMethodManager.SHOW_IMPLICIT);
                // build dialog box
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setView(promptsView);
                // With cancel disabled, the back key and outside taps leave the dialog open, so
                // the Update and Cancel buttons are what close it.
                builder.setCancelable(false);
                // Update passes the three fields to DialogClickListener in mode 0. Cancel goes
                // to CommentDialogListener in mode 1, which dismisses the dialog and hides the
                // keyboard.
                builder.setPositiveButton(activity.getString(R.string.btn_update), new DialogClickListener(activity, edt_msg, edt_id, edt_date_time, 0));
                builder.setNegativeButton(activity.getString(R.string.dialog_cancel), new CommentDialogListener(activity, 1));
                builder.show();
                break;
            case 1:
                // checking user been logged in or not
                if (activity.prefs.getLogin()) {
                    // set comment
                    final String replace_name = "@" + AppUtils.formatName(comment.name) + " ";
                    // The reply prefix replaces any text already typed: for a name that formatName
                    // turns into N, the field becomes @N followed by one space.
                    activity.messageInput.setText(replace_name);
                    // Placing the selection at the text length puts the cursor after the trailing
                    // space, ready for the reply.
                    activity.messageInput.setSelection(activity.messageInput.getText().length());
                    activity.messageInput.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(activity.messageInput, InputMethodManager.SHOW_IMPLICIT);
                } else
                    activity.startActivity(new Intent(activity.getApplicationContext(), ActivityUserLogin.class));
                // The options dialog is dismissed whether or not the user was logged in.
                dialog.dismiss();
                break;
            // Any mode other than 0 and 1 reports the comment.
            default:
                // checking user been logged in or not
                if (activity.prefs.getLogin()) {
                    // show report reason dialog
                    String[] report = activity.getResources().getStringArray(R.array.dialog_report_comment);
                    // reportReason starts at the first reason, so pressing OK without picking
                    // one still sends a reason. CommentConfirmListener in mode 1 sends reportReason as
                    // the reason.
                    activity.reportReason = report[0];
                    MaterialAlertDialogBuilder reportBuilder = new MaterialAlertDialogBuilder(activity, 0)
                            .setTitle(activity.getString(R.string.txt_dialog_title_report_comment));
                    // Index 0 is preselected to match reportReason. The array must hold at least
                    // one entry, or report[0] above throws.
                    reportBuilder.setSingleChoiceItems(report, 0, new DialogClickHandler(activity, 1, report));
                    // Cancel has no listener, so it only closes the dialog.
                    reportBuilder.setPositiveButton(R.string.dialog_ok, new CommentConfirmListener(activity, comment, 1))
                            .setNegativeButton(R.string.dialog_cancel, null)
                            .show();
                } else
                    activity.startActivity(new Intent(activity.getApplicationContext(), ActivityUserLogin.class));
                // closing dialog
                dialog.dismiss();
                break;
        }
    }
}
