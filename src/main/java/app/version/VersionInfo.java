/*
 * Fixes a version string at construction from a set of LibraryVersion entries. Each entry is
 * written as name/version, separated by single spaces in the set's iteration order.
 * getVersionString appends the registry's current entries, formatted the same way, on every call.
 * Example: entries a with version 1 and b with version 2 give "a/1 b/2".
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public final class VersionInfo{
    public final String versionString;
    public final LibraryRegistry registry;

    public VersionInfo(Set<LibraryVersion> libraries, LibraryRegistry registry) {
        this.versionString = formatLibraries(libraries);
        this.registry = registry;
    }

    public static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraries.iterator();

        while(iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            builder.append(library.libraryName);
            builder.append('/');
            builder.append(library.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String getVersionString() {
        Set<LibraryVersion> libraries = this.registry.getLibraries();
        // An empty registry returns the stored string alone, so no trailing space is added.
        return libraries.isEmpty() ? this.versionString : this.versionString + ' ' + formatLibraries(libraries);
    }

}
