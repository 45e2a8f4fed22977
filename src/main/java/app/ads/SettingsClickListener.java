package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import prinevex.banglarbhumi.jomi.rsappservices.com.ActivitySettingsToolBar;
import prinevex.banglarbhumi.jomi.rsappservices.com.PolicyActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * One listener serves several settings rows. The index picks the action: 0 opens the policy
 * screen, 1 the chat link, 2 the store page, 3 the developer page, and 4 the about dialog. Any
 * other value opens the contact form.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final ActivitySettingsToolBar toolbar;

    public SettingsClickListener(ActivitySettingsToolBar activitySettingsToolBar, int index) {
        this.index = index;
        this.toolbar = activitySettingsToolBar;
    }

    @Override
    public final void onClick(View view) {
        ActivitySettingsToolBar activity = this.toolbar;
        switch (this.index) {
            case 0: {
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                return;
            }
            case 1: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://telegram.me/example_chat"));
                    // Pinning the package makes startActivity throw when that app is missing, so
                    // the toast below shows instead of a browser opening.
                    intent.setPackage("org.telegram.messenger");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                try {
                    // No package is set, so any app that handles the link may open it; the toast
                    // shows only when none can.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                } catch (Exception e) {
                    Toast.makeText(activity, "Play Store is not installed", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                } catch (Exception e) {
                    Toast.makeText(activity, "Play Store is not installed", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 4: {
                // A null parent is passed because the dialog supplies its own container for the
                // view.
                View aboutView = LayoutInflater.from(activity).inflate(R.layout.dialog_about, null);
                ((TextView) aboutView.findViewById(R.id.txt_app_version))
                        .setText(activity.getString(R.string.msg_about_version) + "(6.2.2)");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(aboutView);
                // Listener kind 0 only dismisses the dialog.
                builder.setPositiveButton(R.string.ok, new DialogActionListener(0));
                builder.show();
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Contact Us");
                builder.setMessage("Please enter your message:");
                EditText editText = new EditText(activity);
                builder.setView(editText);
                // The text is read and trimmed only when Send is pressed, not when the dialog
                // opens.
                builder.setPositiveButton("Send", new DialogClickHandler(activity, 0, editText));
                // Kind 1 cancels rather than dismisses, so any cancel listener on the dialog also
                // fires.
                DialogActionListener cancelListener = new DialogActionListener(1);
                builder.setNegativeButton("Cancel", cancelListener);
                builder.show();
                return;
            }
        }
    }
}
