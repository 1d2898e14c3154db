/*
 * Immutable name and version pair with value equality, a matching hash and a readable string form,
 * so it can sit in sets and be printed.
 */
package app.versioning;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked; a null version fails construction with that message.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)o;
            // Both fields must match, consistent with the hash, which mixes both.
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
