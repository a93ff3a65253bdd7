/*
 * Two n0.b_2 values, built once from the EMPTY_SLOT and CAPTION_SLOT entries of JobListSlot, each
 * with its own fixed int and false.
 */
package app.jobs2;

public abstract class StateKeys {
    public static final n0.b_2 keyPrimary;
    public static final n0.b_2 keySecondary;

    static {
        JobListSlot jobListSlot = JobListSlot.EMPTY_SLOT;
        keyPrimary = new n0.b_2(jobListSlot, -1739035839, false);
        JobListSlot jobListSlot2 = JobListSlot.CAPTION_SLOT;
        keySecondary = new n0.b_2(jobListSlot2, -2108008514, false);
    }
}
