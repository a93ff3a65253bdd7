/*
 * Declares four lookups, each taking an f_2 target and returning a raw Collection;
 * findNestedMembers also takes an fh.f_2 key.
 */
package app.search.resolve;

import Hg.f_2;

import java.util.Collection;

public interface CollectionResolver {
    Collection findSubtypes(f_2 target);

    Collection findSupertypes(f_2 target);

    Collection findMembers(f_2 target);

    Collection findNestedMembers(fh.f_2 key, f_2 target);
}
