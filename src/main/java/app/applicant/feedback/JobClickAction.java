/*
 * Zero-argument callback that, when invoked, passes a captured Job to a one-argument setter
 * function.
 */
package app.applicant.feedback;

import com.lanletra.recruiter.base.entities.dashboard.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobClickAction implements Function0 {
    public final int $variant;
    /**
     * Receives $selectedJob as its only argument; its return value is discarded.
     */
    public final Function1 $setJob;
    public final Job $selectedJob;

    public JobClickAction(Function1 function1, Job job, int i) {
        this.$variant = i;
        this.$setJob = function1;
        this.$selectedJob = job;
    }

    @Override
    public final Object invoke() {
        // Each branch, including the default, calls $setJob with $selectedJob and returns Unit.
        switch (this.$variant) {
            case 0:
                this.$setJob.invoke(this.$selectedJob);
                return Unit.INSTANCE;
            case 1:
                this.$setJob.invoke(this.$selectedJob);
                return Unit.INSTANCE;
            case 2:
                this.$setJob.invoke(this.$selectedJob);
                return Unit.INSTANCE;
            default:
                this.$setJob.invoke(this.$selectedJob);
                return Unit.INSTANCE;
        }
    }
}
