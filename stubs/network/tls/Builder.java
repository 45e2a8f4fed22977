// Shell of OkHttp's ConnectionSpec.Builder (renamed), TLS form: collects suites, versions and the extensions flag.
package network.tls;

/**
 * Always builds a TLS spec and stores empty suite or version lists as given, where OkHttp's
 * builder throws IllegalArgumentException.
 */
public final class Builder {
    public String[] cipherSuites;
    public String[] tlsVersions;
    public boolean supportsTlsExtensions;

    public Builder cipherSuites(CipherSuite... suites) {
        String[] names = new String[suites.length];
        for (int i = 0; i < suites.length; i++) {
            names[i] = suites[i].javaName;
        }
        this.cipherSuites = names;
        return this;
    }

    public Builder tlsVersions(TlsVersion... versions) {
        String[] names = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            names[i] = versions[i].javaName;
        }
        this.tlsVersions = names;
        return this;
    }

    public Builder supportsTlsExtensions() {
        this.supportsTlsExtensions = true;
        return this;
    }

    public ConnectionSpec build() {
        return new ConnectionSpec(true, supportsTlsExtensions, cipherSuites, tlsVersions);
    }
}
