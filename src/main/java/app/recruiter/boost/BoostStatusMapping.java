/*
 * Maps each BoostStatus constant's ordinal to a small case number for switch statements: ELIGIBLE
 * 1, COMPLETED 2, the two ineligible reasons 3 and 4, and INPROGRESS 5. Any constant not listed
 * keeps 0.
 */
package app.recruiter.boost;

import com.lanletra.recruiter.base.enums.BoostStatus;

public abstract class BoostStatusMapping {
    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$BoostStatus;

    // Maps each BoostStatus ordinal to its switch case number
    static {
        int[] cases = new int[BoostStatus.values().length];
        // Each assignment has its own NoSuchFieldError guard, so if a constant is missing from the
        // enum at runtime, only that mapping is dropped and the others still load.
        try {
            cases[BoostStatus.ELIGIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BoostStatus.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BoostStatus.INELIGIBLE_RECENT_PREMIUM_JOB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BoostStatus.INELIGIBLE_JOB_EXPIRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[BoostStatus.INPROGRESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanletra$recruiter$base$enums$BoostStatus = cases;
    }
}
