/*
 * Closes a CandidateUnlockFragment by comparing an available count with the discounted credits of
 * a JobSkuMetadata, running the done or skip callback before dismissing.
 */
package app.jobs2;

import app.audio.CandidateUnlockFragment;

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiscountDialogAction implements Function0 {
    public final int variant;
    public final Object subject;
    public final int count;
    public final Object target;

    public DiscountDialogAction(Object subject, int count, int variant, Object target) {
        this.variant = variant;
        this.count = count;
        this.subject = subject;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Stays 0 when getDiscountedCredits returns null, so any count of zero or more then takes
        // the done path.
        int discounted = 0;
        switch (this.variant) {
            // This is the only branch, so every variant value reaches it.
            default:
                Integer discountedCredits = ((JobSkuMetadata) this.subject).getDiscountedCredits();
                if (discountedCredits != null) {
                    discounted = discountedCredits.intValue();
                }
                int available = this.count;
                CandidateUnlockFragment candidateUnlockFragment = (CandidateUnlockFragment) this.target;
                // Example: count 5 with 3 discounted credits runs onDoneClick, while count 2 runs
                // onSkipClick. Equal values count as enough. Each path invokes its callback before
                // calling dismiss.
                if (available >= discounted) {
                    candidateUnlockFragment.getOnDoneClick().invoke();
                    candidateUnlockFragment.dismiss();
                } else {
                    candidateUnlockFragment.getOnSkipClick().invoke();
                    candidateUnlockFragment.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
