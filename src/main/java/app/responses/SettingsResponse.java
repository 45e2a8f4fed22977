/*
 * Plain reply holder that groups the verify reply's status with its five nested blocks, each
 * mapped to its own model class.
 */
package app.responses;

import app.models.AdPlacement;
import app.models.AdsConfig;
import app.models.AppSettings;
import app.models.AppStatus;
import app.models.LicenseInfo;

/** Reply of NewsApi.verifyApplication. */
public class SettingsResponse {
    public String status;
    public AppSettings settings;
    public AppStatus app;
    public AdsConfig ads;
    public AdPlacement ads_placement;
    public LicenseInfo license;
}
