/*
 * Answers the confirm dialogs of ActivitySettings, with action choosing the job. 0 stores the
 * chosen font size, 1 clears search history, 2 logs out, 3 clears the caches, and any other value
 * closes the screen. Every branch works through the screen's public fields (fontSizeLabel, prefs,
 * searchHistory, loadingDialog, cacheSizeText), so the screen must set those before a dialog using
 * this listener appears.
 */
package app.callback;

import android.content.DialogInterface;
import android.os.Handler;

import app.ui.LoadingDialog;
import app.utils.FileCleaner;
import com.google.android.material.snackbar.Snackbar;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import app.ui.UiStepRunnable;

public final class SettingsHandlerDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ActivitySettings settings;

    public SettingsHandlerDialogListener(ActivitySettings activity, int action) {
        this.action = action;
        this.settings = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // The label is matched against the five size strings to give an index from 0 to 4. For
            // example, the medium string gives 2.
            case 0:
                // set value for font size
                if (settings.fontSizeLabel.equals(settings.getResources().getString(R.string.font_size_xsmall))) {
                    settings.prefs.setFontSize(0);
                } else if (settings.fontSizeLabel.equals(settings.getResources().getString(R.string.font_size_small))) {
                    settings.prefs.setFontSize(1);
                } else if (settings.fontSizeLabel.equals(settings.getResources().getString(R.string.font_size_medium))) {
                    settings.prefs.setFontSize(2);
                } else if (settings.fontSizeLabel.equals(settings.getResources().getString(R.string.font_size_large))) {
                    settings.prefs.setFontSize(3);
                } else if (settings.fontSizeLabel.equals(settings.getResources().getString(R.string.font_size_xlarge))) {
                    settings.prefs.setFontSize(4);
                } else {
                    // A label that matches none of the five strings falls back to 2, the same
                    // index as medium.
                    settings.prefs.setFontSize(2);
                }
                dialog.dismiss();
                break;
            case 1:
                // Clears every key in the search-history preferences file, not just one entry.
                // apply() writes the change to disk asynchronously.
                settings.searchHistory.prefs.edit().clear().apply();
                Snackbar.make(settings.findViewById(android.R.id.content), settings.getString(R.string.clearing_success), Snackbar.LENGTH_SHORT).show();
                break;
            case 2: {
                // The dialog is stored on the screen's loadingDialog field and made non-cancelable
                // before it is shown, so the user cannot close it during the two-second wait.
                LoadingDialog loadingDialog = new LoadingDialog(settings);
                loadingDialog.buildDialog();
                settings.loadingDialog = loadingDialog;
                loadingDialog.message = settings.getResources().getString(R.string.logout_process);
                settings.loadingDialog.cancelable = false;
                settings.loadingDialog.show();
                // Login is set to false, and every stored user field is overwritten with an empty
                // string rather than removed.
                settings.prefs.setLogin(Boolean.FALSE);
                settings.prefs.setUserId("");
                settings.prefs.setUserName("");
                settings.prefs.setUserEmail("");
                settings.prefs.setUserImage("");
                settings.prefs.setUserPassword("");
                // The follow-up step, UiStepRunnable kind 16, runs 2000 ms later on this thread's
                // looper. profileChanged is set right away, before that step runs.
                new Handler().postDelayed(new UiStepRunnable(settings, 16), 2000L);
                app.settings.ProfileState.profileChanged = true;
                break;
            }
            case 3:
                FileCleaner.delete(settings.getCacheDir());
                FileCleaner.delete(settings.getExternalCacheDir());
                // The label is set to 0 Bytes directly after deleting; the cache size is not
                // measured again.
                settings.cacheSizeText.setText(settings.getString(R.string.sub_settings_clear_cache_start) + " 0 Bytes "
                        + settings.getString(R.string.sub_settings_clear_cache_end));
                Snackbar.make(settings.findViewById(android.R.id.content), settings.getString(R.string.msg_cache_cleared), Snackbar.LENGTH_SHORT).show();
                break;
            default:
                settings.finish();
                break;
        }
    }

}
