/*
 * Immutable value that pairs a library name with a version string, giving equality, hashing and a
 * readable string form based on both fields.
 */
package app.libversion;

import e2.w_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Only version is checked for null; the name is stored as given.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // Both fields must match for equality, and the name is compared first.
            if (!this.libraryName.equals(libraryVersion.libraryName)) {
                return false;
            }
            if (this.version.equals(libraryVersion.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields that equals compares, so equal objects hash alike; the multiplication
        // wraps on int overflow.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return w_2.m(sb, this.version, "}");
    }
}
