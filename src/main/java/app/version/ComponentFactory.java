/*
 * Builds Firebase components on demand. Kind 0 turns an app or device property read from the
 * Context into a LibraryVersion named by tag, and any other kind hands off to a wrapped factory
 * inside a trace section. The constructor fixes kind, source and tag, and create reads them on
 * every call, so one instance can be registered once and invoked repeatedly. For kind 0, the field
 * a of the source cast to l4.c_2 chooses which property is reported. Every missing value becomes
 * an empty string, because LibraryVersion rejects null.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;


public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {

    /**
     * Selects the branch in create: 0 expects source to be an e_2, and any other value expects an
     * s9.b_2.
     */
    public final int kind;
    public final Object source;
    public final String tag;

    public ComponentFactory(int kind, Object source, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String versionValue;
        int kind = this.kind;
        String tag = this.tag;
        Object source = this.source;
        switch (kind) {
            case 0:
                e_2 extractor = (e_2) source;
                Context context = container.get(Context.class);
                // Values 15, 16 and 17 pick target SDK, minimum SDK and device form factor; every
                // other value reports the installer package name.
                switch (((l4.c_2) extractor).a) {
                    case 15:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            versionValue = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        } else {
                            versionValue = "";
                            break;
                        }
                    case 16:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices,
                        // like a null ApplicationInfo, report an empty string.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            versionValue = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        } else {
                            versionValue = "";
                            break;
                        }
                    case 17:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in a fixed order, so a device declaring several features
                        // reports the first match: tv, then watch, then auto (API 23 and later),
                        // then embedded (API 26 and later), else an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            versionValue = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            versionValue = "watch";
                            break;
                        } else if (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                versionValue = "";
                                break;
                            } else {
                                versionValue = "embedded";
                                break;
                            }
                        } else {
                            versionValue = "auto";
                            break;
                        }
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Replacing spaces and slashes keeps the value free of the '/' and ' '
                            // separators that LibraryInfo.join puts between and inside entries;
                            // for example "my store/x" becomes "my_store_x".
                            String installer = installerPackageName.replace(' ', '_').replace('/', '_');
                            versionValue = installer;
                            break;
                        } else {
                            versionValue = "";
                            break;
                        }
                }
                return new LibraryVersion(tag, versionValue);
            default:
                s9.b_2 component = (s9.b_2) source;
                try {
                    // The finally block ends the section even when the wrapped create throws,
                    // keeping begin and end calls paired on this thread.
                    Trace.beginSection(tag);
                    return component.f.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
