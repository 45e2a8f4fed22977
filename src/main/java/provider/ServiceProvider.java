/*
 * A shared singleton whose getValue reads an int from PlatformValues on every call.
 */
package provider;

import platform.PlatformValues;

public final class ServiceProvider {
    public static final ServiceProvider instance = new ServiceProvider();

    public final int getValue() {
        return PlatformValues.readInt();
    }
}
