/*
 * Comparator with two orderings chosen by flags. Mode 0 compares MatchResult values by b().a, and
 * any other value orders JobTitle objects by isRecommended.
 */
package app.jobpost;

import com.lanletra.recruiter.base.entitiesv2.JobTitle;

import java.util.Comparator;

import kotlin.text.MatchResult;

import comparisons.ComparisonUtils;

public final class SortComparator implements Comparator {
    public final int flags;

    public SortComparator(int flags) {
        this.flags = flags;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result;
        switch(this.flags) {
            case 0:
                result = ComparisonUtils.compareValues(((MatchResult)o1).b().a, ((MatchResult)o2).b().a);
                break;
            // Swapping o1 and o2 reverses Boolean's natural false-before-true order. If o1 is
            // recommended and o2 is not, compareValues(false, true) is negative, so o1 sorts
            // first. Equal flags give 0, which keeps the input order under a stable sort.
            default:
                // recommended titles first
                result = ComparisonUtils.compareValues(((JobTitle)o2).isRecommended(), ((JobTitle)o1).isRecommended());
        }

        return result;
    }
}
