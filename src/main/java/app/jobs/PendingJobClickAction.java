/*
 * A zero-argument click handler that passes the captured JobData to $onAction. Variant 0 forwards
 * only when the job's pending count is above zero, and every other variant forwards
 * unconditionally. The two-argument constructor always builds variant 0, while the three-argument
 * one takes the variant from its caller.
 */
package app.jobs;

import com.lanletra.recruiter.base.entitiesv2.JobData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PendingJobClickAction implements Function0 {
    public final int $variant;
    public final JobData $pendingJob;
    public final Function1 $onAction;

    public PendingJobClickAction(JobData $pendingJob, Function1 $onAction) {
        this.$variant = 0;
        this.$pendingJob = $pendingJob;
        this.$onAction = $onAction;
    }

    public PendingJobClickAction(Function1 $onAction, JobData $pendingJob, int $variant) {
        this.$variant = $variant;
        this.$onAction = $onAction;
        this.$pendingJob = $pendingJob;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0: {
                // Only forwards the job when it has pending items.
                JobData $pendingJob = this.$pendingJob;
                Function1 $onAction = this.$onAction;
                // The count is a boxed Integer that may be null, and null is treated as 0.
                Integer pendingCount = $pendingJob.getPendingCount();
                // Example: a count of null, 0 or -2 skips the callback, while a count of 3 invokes
                // it once.
                if ((pendingCount != null ? pendingCount.intValue() : 0) > 0) {
                    $onAction.invoke($pendingJob);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Variants 1 to 6 and the default branch all make the same single call with no
                // count check.
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
            case 2: {
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
            case 3: {
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
            case 4: {
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
            case 5: {
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
            case 6: {
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
            default: {
                $onAction.invoke($pendingJob);
                return Unit.INSTANCE;
            }
        }
    }
}
