/*
 * Click action that passes its stored JobTitle to the onSelected callback. Both flag branches do
 * the same thing, so the outcome is the same for any flags value.
 */
package app.jobpost;

import com.lanletra.recruiter.base.entitiesv2.JobTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobTitleClickAction implements Function0 {
    public final int flags;
    public final Function1 onSelected;
    public final JobTitle title;

    /**
     * The JobTitle reference is captured here, so each invocation passes this same object to the
     * callback.
     */
    public JobTitleClickAction(int flags, JobTitle jobTitle, Function1 onSelected) {
        this.flags = flags;
        this.onSelected = onSelected;
        this.title = jobTitle;
    }

    @Override
    public final Object invoke() {
        switch(this.flags) {
            case 0:
                this.onSelected.invoke(this.title);
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(this.title);
                return Unit.INSTANCE;
        }
    }
}
