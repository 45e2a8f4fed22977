/*
 * Holds a library name and a version as an immutable pair whose equality and hash depend on both
 * fields, so equal pairs collapse into one entry in hash-based sets such as the HashSet behind
 * MultiTypeWrapper.getVersions.
 */
package app.version;

import k4.c2_2;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both fields are rejected when null here, so equals and hashCode can dereference them
        // with no further checks.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes using the constant 1000003; equal objects have equal fields
        // and therefore equal hashes, which keeps this consistent with equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return c2_2.m(sb, this.version, "}");
    }
}
