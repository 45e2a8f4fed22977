/*
 * Carries out the choice made in one of the settings screen's dialogs. The kind given at
 * construction decides the action, and the index of the clicked button is ignored. Each action
 * works directly on the screen's own fields: preferences, loading dialog, search suggestion store,
 * cache size label and views.
 */
package app.callback;

import android.content.DialogInterface;
import android.os.Handler;

import app.settings.ProfileState;
import app.ui.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;
import app.utils.FileCleaner;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySettings;
import app.ui.UiStepRunnable;

/**
 * Dialog buttons of the settings screen: 0 logout, 1 font size, 2 clear stored data,
 * 3 clear cache, otherwise close the screen.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivitySettings settings;

    public SettingsDialogClickListener(ActivitySettings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        ActivitySettings settings = this.settings;
        switch (kind) {
            case 0:
                {
                    // The new dialog is stored on the screen and made non-cancelable before it is
                    // shown, so the user cannot dismiss it while logout runs.
                    LoadingDialog loadingDialog = new LoadingDialog(settings);
                    loadingDialog.buildDialog();
                    settings.loadingDialog = loadingDialog;
                    loadingDialog.message = settings.getResources().getString(R.string.logout_process);
                    LoadingDialog dialog = settings.loadingDialog;
                    dialog.cancelable = false;
                    dialog.show();
                    // The login flag and every stored user field are cleared straight away. The
                    // follow-up UiStepRunnable kind 15 runs 2000 ms later on this thread, while
                    // profileChanged is set immediately after scheduling it.
                    settings.prefs.setLogin(Boolean.FALSE);
                    settings.prefs.setUserId("");
                    settings.prefs.setUserName("");
                    settings.prefs.setUserEmail("");
                    settings.prefs.setUserImage("");
                    settings.prefs.setUserPassword("");
                    new Handler().postDelayed(new UiStepRunnable(settings, 15), 2000L);
                    ProfileState.profileChanged = true;
                    return;
                }
            case 1:
                // The chosen label is compared against the five size strings and stored as an
                // index from 0 to 4; for example, the large label stores 3. A label matching none
                // of them stores 2, the same as medium.
                if (settings.selectedFontSize.equals(settings.getResources().getString(R.string.font_size_xsmall))) {
                    settings.prefs.setFontSize(0);
                } else if (settings.selectedFontSize.equals(settings.getResources().getString(R.string.font_size_small))) {
                    settings.prefs.setFontSize(1);
                } else if (settings.selectedFontSize.equals(settings.getResources().getString(R.string.font_size_medium))) {
                    settings.prefs.setFontSize(2);
                } else if (settings.selectedFontSize.equals(settings.getResources().getString(R.string.font_size_large))) {
                    settings.prefs.setFontSize(3);
                } else if (settings.selectedFontSize.equals(settings.getResources().getString(R.string.font_size_xlarge))) {
                    settings.prefs.setFontSize(4);
                } else {
                    settings.prefs.setFontSize(2);
                }
                // Of all the branches, only this one dismisses the dialog explicitly.
                dialogInterface.dismiss();
                return;
            case 2:
                // This clears every entry of the search history preferences, not just one key.
                settings.suggestionAdapter.prefs.edit().clear().apply();
                Snackbar.make(settings.parentView, settings.getString(R.string.clearing_success), Snackbar.LENGTH_SHORT).show();
                return;
            case 3:
                {
                    // Both the internal and external cache directories are passed to FileCleaner.
                    // The label is then set to 0 Bytes directly instead of measuring the folders
                    // again.
                    FileCleaner.delete(settings.getCacheDir());
                    FileCleaner.delete(settings.getExternalCacheDir());
                    settings.cacheSizeText.setText(settings.getString(R.string.sub_settings_clear_cache_start) + " 0 Bytes "
                            + settings.getString(R.string.sub_settings_clear_cache_end));
                    Snackbar.make(settings.findViewById(android.R.id.content), settings.getString(R.string.msg_cache_cleared), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            default:
                {
                    // Any other kind just closes the settings screen.
                    settings.finish();
                    return;
                }
        }
    }
}
