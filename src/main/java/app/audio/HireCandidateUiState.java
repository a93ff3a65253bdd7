/*
 * Immutable four-field value describing hiring progress, with equals, hashCode and toString all
 * defined over the same fields.
 */
package app.audio;

import app.util.RegexUtils;

/** Immutable UI state for hiring candidates. */
public final class HireCandidateUiState {
    public final int hired;
    public final int noOfOpening;
    public final boolean isClosed;
    public final int day;

    /**
     * Parameters take day before isClosed, unlike the field declarations, so positional calls must
     * follow this order.
     */
    public HireCandidateUiState(int hired, int noOfOpening, int day, boolean isClosed) {
        this.hired = hired;
        this.noOfOpening = noOfOpening;
        this.isClosed = isClosed;
        this.day = day;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HireCandidateUiState)) {
            return false;
        }
        final HireCandidateUiState that = (HireCandidateUiState) other;
        if (this.hired != that.hired) {
            return false;
        }
        if (this.noOfOpening != that.noOfOpening) {
            return false;
        }
        if (this.isClosed != that.isClosed) {
            return false;
        }
        return this.day == that.day;
    }

    @Override
    public final int hashCode() {
        // Uses the standard multiply-by-31 mix, with isClosed mapped to 1231 or 1237 as
        // Boolean.hashCode does. Equal instances hash alike because equals compares exactly these
        // four fields.
        int result = this.hired;
        result = result * 31 + this.noOfOpening;
        result = result * 31 + (this.isClosed ? 1231 : 1237);
        result = result * 31 + this.day;
        return result;
    }

    @Override
    public final String toString() {
        // The builder stops after "day="; the day value and the closing text are handed to
        // RegexUtils.appendAndBuild together with it.
        StringBuilder builder = new StringBuilder("HireCandidateUiState(hired=").append(this.hired).append(", noOfOpening=").append(this.noOfOpening).append(", isClosed=").append(this.isClosed).append(", day=");
        return RegexUtils.appendAndBuild(this.day, ")", builder);
    }
}
