/*
 * Builds a small progress dialog in code: a horizontal row holding an indeterminate spinner and a
 * message label. buildDialog must run before show or dismiss, because dialog stays null until
 * then. show copies the current message and cancelable flag into the dialog each time, so both can
 * still change after the build.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LoadingDialog {

    public final Context context;
    public final TextView messageView;
    public boolean cancelable;
    public AlertDialog dialog;
    /**
     * Read only in show, so a message set after buildDialog still appears.
     */
    public String message;

    public LoadingDialog(Context context) {
        this.message = "";
        this.context = context;
        this.messageView = new TextView(context);
    }

    public final void buildDialog() {
        Context context2 = this.context;
        LinearLayout linearLayout = new LinearLayout(context2);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // setPadding takes raw pixels, not density-scaled units, so this spacing shrinks visually
        // on denser screens.
        linearLayout.setPadding(60, 120, 60, 120);
        linearLayout.setGravity(Gravity.START);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        ProgressBar progressBar = new ProgressBar(context2);
        progressBar.setIndeterminate(true);
        // The 60-pixel right padding on the spinner is the only gap between it and the message
        // text.
        progressBar.setPadding(0, 0, 60, 0);
        progressBar.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        TextView textView = this.messageView;
        textView.setTextSize(16);
        textView.setLayoutParams(layoutParams2);
        linearLayout.addView(progressBar);
        linearLayout.addView(textView);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context2, 0);
        // cancelable is read here and again by show(), since callers set it after buildDialog.
        materialAlertDialogBuilder.setCancelable(this.cancelable);
        materialAlertDialogBuilder.setView(linearLayout);
        AlertDialog create = materialAlertDialogBuilder.create();
        this.dialog = create;
        // getWindow can return null, so the wrap-content size is applied only when a window
        // exists. The current attributes are copied first so the other window settings are kept.
        if (create.getWindow() != null) {
            WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
            layoutParams3.copyFrom(this.dialog.getWindow().getAttributes());
            layoutParams3.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams3.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.dialog.getWindow().setAttributes(layoutParams3);
        }
    }

    /**
     * Requires buildDialog to have run; before that, dialog is null.
     */
    public final void dismiss() {
        this.dialog.dismiss();
    }

    public final void show() {
        this.messageView.setText(this.message);
        // Callers set cancelable after buildDialog, so it is applied here as well.
        this.dialog.setCancelable(this.cancelable);
        this.dialog.show();
    }
}
