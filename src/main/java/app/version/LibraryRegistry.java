/*
 * Keeps a HashSet of LibraryVersion entries and hands out a read-only view of it. getLibraries
 * builds the view under the set's own lock. The view is a live wrapper, not a snapshot, so later
 * changes to the set show through it.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final HashSet<LibraryVersion> libraries;


    public LibraryRegistry(int variant) {
        // Every variant starts with an empty set.
        switch (variant) {
            case 1:
                {
                    HashSet<LibraryVersion> set = new HashSet<>();
                    this.libraries = set;
                    return;
                }
            default:
                this.libraries = new HashSet<>();
                return;
        }
    }

    public Set<LibraryVersion> getLibraries() {
        synchronized(this.libraries) {
            return Collections.unmodifiableSet(this.libraries);
        }
    }

    
}
