/*
 * Declares an accessibility check for a scope and key, a type lookup by id, and a constructor
 * lookup for a scope.
 */
package app.search.resolve;

import app.util3.f_2;

import java.util.Collection;

public interface TypeResolver {
    boolean isAccessible(fh.c_2 scope, f_2 key);

    Hg.f_2 resolveType(fh.b_2 id);

    Collection getConstructors(fh.c_2 scope);
}
