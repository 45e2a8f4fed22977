// Shell of OkHttp's CipherSuite (renamed): the sixteen suites of its restricted/modern specs, forName and the
// name order that ignores the "TLS_"/"SSL_" prefix.
package network.tls;

import java.util.Comparator;

public final class CipherSuite {
    public static final Companion Companion = new Companion();

    public static final Comparator<String> NAME_COMPARATOR = (a, b) -> {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };

    public static final CipherSuite RESTRICTED_SUITE_1 = new CipherSuite("TLS_AES_128_GCM_SHA256");
    public static final CipherSuite RESTRICTED_SUITE_2 = new CipherSuite("TLS_AES_256_GCM_SHA384");
    public static final CipherSuite RESTRICTED_SUITE_3 = new CipherSuite("TLS_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite RESTRICTED_SUITE_4 = new CipherSuite("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite RESTRICTED_SUITE_5 = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite RESTRICTED_SUITE_6 = new CipherSuite("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite RESTRICTED_SUITE_7 = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite RESTRICTED_SUITE_8 = new CipherSuite("TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite RESTRICTED_SUITE_9 = new CipherSuite("TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite EXTRA_SUITE_1 = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
    public static final CipherSuite EXTRA_SUITE_2 = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA");
    public static final CipherSuite EXTRA_SUITE_3 = new CipherSuite("TLS_RSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite EXTRA_SUITE_4 = new CipherSuite("TLS_RSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite EXTRA_SUITE_5 = new CipherSuite("TLS_RSA_WITH_AES_128_CBC_SHA");
    public static final CipherSuite EXTRA_SUITE_6 = new CipherSuite("TLS_RSA_WITH_AES_256_CBC_SHA");
    public static final CipherSuite EXTRA_SUITE_7 = new CipherSuite("TLS_RSA_WITH_3DES_EDE_CBC_SHA");

    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }

    public static final class Companion {
        /**
         * Always returns a new instance, so two calls with one name give distinct objects.
         * OkHttp's forName caches one instance per name and also matches a name given with the
         * other of the TLS_ or SSL_ prefixes.
         */
        public CipherSuite forName(String javaName) {
            return new CipherSuite(javaName);
        }
    }
}
