/*
 * Describes which TLS versions and cipher suites a connection may use, where a null array means no
 * restriction for that list. isCompatible checks a socket's enabled protocols and suites against
 * the spec, and the list methods turn stored names into typed values. equals, hashCode and
 * toString treat every spec with TLS disabled as the same empty spec. The static block builds the
 * MODERN_TLS and COMPATIBLE_TLS presets through Builder.
 */
package network.tls;

import collections.CollectionUtils;

import comparisons.NaturalOrderComparator;

import okhttp3.internal.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public static final ConnectionSpec COMPATIBLE_TLS;
    public static final ConnectionSpec MODERN_TLS;

    public final boolean supportsTlsExtensions;
    public final boolean tlsEnabled;
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    /**
     * The arrays are stored as given, not copied, so callers must not change them afterwards.
     */
    public ConnectionSpec(final boolean tlsEnabled, final boolean supportsTlsExtensions, final String[] cipherSuites, final String[] tlsVersions) {
        this.tlsEnabled = tlsEnabled;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    public final List cipherSuiteList() {
        final String[] cipherSuites = this.cipherSuites;
        List list;
        // A null cipher array gives a null list, which toString prints as the all-enabled marker;
        // otherwise each name is resolved through CipherSuite.Companion.forName in array order.
        if (cipherSuites == null) {
            list = null;
        } else {
            final Collection suites = new ArrayList(cipherSuites.length);

            for (final String name : cipherSuites) {
                suites.add(CipherSuite.Companion.forName(name));
            }
            list = CollectionUtils.toList(suites);
        }
        return list;
    }

    public final boolean isCompatible(final SSLSocket sslSocket) {
        final boolean tlsEnabled = this.tlsEnabled;
        boolean compatible = false;
        // A spec with TLS disabled matches no socket at all.
        if (!tlsEnabled) {
            return false;
        }
        final String[] tlsVersions = this.tlsVersions;
        // The versions must share at least one entry with the socket's enabled protocols, and a
        // null version array skips the check. For example, a spec allowing only TLS 1.3 against a
        // socket enabling only TLS 1.2 returns false here.
        if (tlsVersions != null && !Util.hasIntersection(tlsVersions, sslSocket.getEnabledProtocols(), NaturalOrderComparator.INSTANCE)) {
            return false;
        }
        final String[] cipherSuites = this.cipherSuites;
        // Suites are matched with CipherSuite.NAME_COMPARATOR rather than plain string order, and
        // a null array accepts any socket.
        if (cipherSuites == null || Util.hasIntersection(cipherSuites, sslSocket.getEnabledCipherSuites(), CipherSuite.NAME_COMPARATOR)) {
            compatible = true;
        }
        return compatible;
    }

    public final List tlsVersionList() {
        final String[] tlsVersions = this.tlsVersions;
        List list;
        if (tlsVersions == null) {
            list = null;
        } else {
            final ArrayList versions = new ArrayList(tlsVersions.length);
            for (final String s : tlsVersions) {
                // Each version name is looked up through VersionLookup, keeping array order.
                versions.add(VersionLookup.tlsVersionOf(s));
            }
            list = CollectionUtils.toList(versions);
        }
        return list;
    }

    @Override
    public final boolean equals(final Object obj) {
        // instanceof also rejects null, so the identity test after it only shortcuts real specs.
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        final ConnectionSpec connectionSpec = (ConnectionSpec)obj;
        final boolean tlsEnabled = connectionSpec.tlsEnabled;
        if (this.tlsEnabled != tlsEnabled) return false;
        // Two specs with TLS disabled are equal whatever their arrays hold, which matches hashCode
        // returning 17 for both.
        return !tlsEnabled || (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        if (this.tlsEnabled) {
            final String[] cipherSuites = this.cipherSuites;
            // 527 is 17 * 31, the first step of the usual 31-multiplier hash fold.
            final int base = 527;
            int cipherHash;
            if (cipherSuites == null) {
                cipherHash = 0;
            } else {
                cipherHash = Arrays.hashCode(cipherSuites);
            }
            final int partial = (base + cipherHash) * 31;
            final String[] tlsVersions = this.tlsVersions;
            int versionHash;
            if (tlsVersions == null) {
                versionHash = 0;
            } else {
                versionHash = Arrays.hashCode(tlsVersions);
            }
            // Example: TLS enabled, both arrays null and extensions supported gives (527 + 0) * 31
            // = 16337, then 16337 * 31 + 0 = 506447; without extension support the result is
            // 506448.
            result = (partial + versionHash) * 31 + (!this.supportsTlsExtensions ? 1 : 0);
        }
        return result;
    }

    @Override
    public final String toString() {
        if (!this.tlsEnabled) return "ConnectionSpec()";
        final List cipherSuiteList = this.cipherSuiteList();
        // Both null lists print as this marker, so an unrestricted spec reads as all suites and
        // versions enabled.
        final String allEnabled = "[all enabled]";
        final List tlsVersionList = this.tlsVersionList();
        return "ConnectionSpec(cipherSuites=" + Objects.toString(cipherSuiteList, allEnabled) + ", tlsVersions=" + Objects.toString(tlsVersionList, allEnabled) + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }

    static {
        // The first nine suites form the restricted set; all sixteen form the approved set.
        final CipherSuite[] restrictedSuites = {
                CipherSuite.RESTRICTED_SUITE_1, CipherSuite.RESTRICTED_SUITE_2, CipherSuite.RESTRICTED_SUITE_3,
                CipherSuite.RESTRICTED_SUITE_4, CipherSuite.RESTRICTED_SUITE_5, CipherSuite.RESTRICTED_SUITE_6,
                CipherSuite.RESTRICTED_SUITE_7, CipherSuite.RESTRICTED_SUITE_8, CipherSuite.RESTRICTED_SUITE_9 };
        final CipherSuite[] approvedSuites = {
                CipherSuite.RESTRICTED_SUITE_1, CipherSuite.RESTRICTED_SUITE_2, CipherSuite.RESTRICTED_SUITE_3,
                CipherSuite.RESTRICTED_SUITE_4, CipherSuite.RESTRICTED_SUITE_5, CipherSuite.RESTRICTED_SUITE_6,
                CipherSuite.RESTRICTED_SUITE_7, CipherSuite.RESTRICTED_SUITE_8, CipherSuite.RESTRICTED_SUITE_9,
                CipherSuite.EXTRA_SUITE_1, CipherSuite.EXTRA_SUITE_2, CipherSuite.EXTRA_SUITE_3,
                CipherSuite.EXTRA_SUITE_4, CipherSuite.EXTRA_SUITE_5, CipherSuite.EXTRA_SUITE_6,
                CipherSuite.EXTRA_SUITE_7 };
        // Built only for its side effects; the resulting restricted spec is not kept.
        final Builder restricted = new Builder();
        // Each builder gets its own copy of the suite array through Arrays.copyOf, so no two
        // builders share one array.
        restricted.cipherSuites(Arrays.copyOf(restrictedSuites, restrictedSuites.length));
        restricted.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        restricted.supportsTlsExtensions();
        restricted.build();
        final Builder modern = new Builder();
        modern.cipherSuites(Arrays.copyOf(approvedSuites, approvedSuites.length));
        modern.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        modern.supportsTlsExtensions();
        MODERN_TLS = modern.build();
        final Builder compatible = new Builder();
        compatible.cipherSuites(Arrays.copyOf(approvedSuites, approvedSuites.length));
        compatible.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        compatible.supportsTlsExtensions();
        // The compatible spec allows the same suites on TLS 1.3 down to 1.0, for older servers.
        COMPATIBLE_TLS = compatible.build();
    }
}
