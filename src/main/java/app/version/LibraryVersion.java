/*
 * Value pair of a library name and a version, equal only when both strings match. The constructor
 * throws NullPointerException for a null version but stores libraryName as given, and equals and
 * hashCode dereference that name. equals gives false for null or for any object that is not a
 * LibraryVersion.
 */
package app.version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof LibraryVersion) {
                LibraryVersion other = (LibraryVersion)o;
                if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // The * binds tighter than ^, so the name hash is XORed with 1000003, multiplied by
        // 1000003, then XORed with the version hash. Example: a name hash of 1 becomes 1000002
        // before the multiply.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        builder.append(this.version);
        builder.append("}");
        return builder.toString();
    }
}
