/*
 * Chooses the default random generator by Android SDK level. PlatformRandomGenerator is used at
 * API 34 and above or when the level is unknown, and FallbackRandomGenerator is used below 34.
 */
package app.version;

import app.base.BaseProviderFactory;
import app.platform.PlatformRandomGenerator;
import random.FallbackRandomGenerator;
import random.RandomGenerator;

public class VersionedProviderFactory extends BaseProviderFactory {

    @Override
    public final RandomGenerator defaultRandomGenerator() {
        boolean isApi34OrHigher;

        // For example, a level of 33 gives the fallback generator, while 34 or a null level gives
        // the platform generator.
        Integer sdkInt = SdkVersionHolder.sdkVersion;
        // An unknown SDK version is treated like API 34 or higher
        isApi34OrHigher = (sdkInt == null || sdkInt.intValue() >= 34) ? true : false;

        if (isApi34OrHigher) {
            return new PlatformRandomGenerator();
        } else {
            return new FallbackRandomGenerator();
        }
    }
}
