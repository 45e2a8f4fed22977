// Stand-in for com.google.android.play:app-update (not served here): AppUpdateInfo with the members the app
// calls. An update type counts as allowed only while an update is available, which this stand-in never reports.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {

    private final String packageName;
    private final int updateAvailability;

    public AppUpdateInfo(String packageName, int updateAvailability) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
    }

    public String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType));
    }
}
