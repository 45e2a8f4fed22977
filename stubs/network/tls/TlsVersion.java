// Shell of OkHttp's TlsVersion (renamed): the versions network/tls/ConnectionSpec names.
package network.tls;

public enum TlsVersion {
    TLS_1_3("TLSv1.3"), TLS_1_2("TLSv1.2"), TLS_1_1("TLSv1.1"), TLS_1_0("TLSv1");

    public final String javaName;

    TlsVersion(String javaName) {
        this.javaName = javaName;
    }
}
