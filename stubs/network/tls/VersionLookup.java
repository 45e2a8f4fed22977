// Shell of OkHttp's TlsVersion.forJavaName under an R8-merged name.
package network.tls;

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
