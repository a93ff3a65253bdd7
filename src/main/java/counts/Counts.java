/*
 * Immutable value holding four candidate totals: overall candidates, database matches,
 * recommendations and applies. Equality, hashing and the printed form all use exactly these four
 * ints. So two instances with the same numbers act the same as map keys and in comparisons.
 */
package counts;

public final class Counts {
    public final int overallTotalCandidates;
    public final int overAllDBMatches;
    public final int overallRecommendations;
    public final int overallTotalApplies;

    public Counts(int overallTotalCandidates, int overAllDBMatches, int overallRecommendations, int overallTotalApplies) {
        this.overallTotalCandidates = overallTotalCandidates;
        this.overAllDBMatches = overAllDBMatches;
        this.overallRecommendations = overallRecommendations;
        this.overallTotalApplies = overallTotalApplies;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, no subclass can make
        // equals asymmetric.
        if (!(obj instanceof Counts)) {
            return false;
        }
        final Counts that = (Counts)obj;
        return this.overallTotalCandidates == that.overallTotalCandidates && this.overAllDBMatches == that.overAllDBMatches && this.overallRecommendations == that.overallRecommendations && this.overallTotalApplies == that.overallTotalApplies;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with the multiplier 31. For (1, 2, 3, 4) the running value
        // goes 1, 33, 1026, 31810. Large values wrap on int overflow, which changes only the hash
        // value and does not affect equals.
        int result = this.overallTotalCandidates;
        result = result * 31 + this.overAllDBMatches;
        result = result * 31 + this.overallRecommendations;
        result = result * 31 + this.overallTotalApplies;
        return result;
    }

    @Override
    public final String toString() {
        // Output looks like Counts(overallTotalCandidates=1, overAllDBMatches=2,
        // overallRecommendations=3, overallTotalApplies=4).
        final StringBuilder append = new StringBuilder().append("Counts(overallTotalCandidates=").append(this.overallTotalCandidates).append(", overAllDBMatches=").append(this.overAllDBMatches).append(", overallRecommendations=").append(this.overallRecommendations).append(", overallTotalApplies=");
        append.append(this.overallTotalApplies).append(")");
        return append.toString();
    }
}
