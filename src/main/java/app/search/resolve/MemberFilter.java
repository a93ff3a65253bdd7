/*
 * Declares one predicate that decides whether a member matches for a given owner.
 */
package app.search.resolve;

import Hg.f_2;

import uh.r;

public interface MemberFilter {
    boolean matches(f_2 owner, r member);
}
