// Shell of OkHttp's TlsVersion.forJavaName under an R8-merged name.
package com.google.android.gms.internal.ads;

import network.tls.TlsVersion;

public final class VersionLookup {
    public static TlsVersion tlsVersionOf(String javaName) {
        for (TlsVersion version : TlsVersion.values()) {
            if (version.javaName.equals(javaName)) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
