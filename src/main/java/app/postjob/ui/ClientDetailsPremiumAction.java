/*
 * Kotlin zero-argument callback that moves the fragment's current job post to the premium plan and
 * then runs a follow-up post action.
 */
package app.postjob.ui;

import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.enums.JobPlan;
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClientDetailsPremiumAction  implements Function0 {

    public final ClientDetailsFragment fragment;

    public final ClientDetailsPostAction callback;

    /**
     * Selects a branch in invoke. Case 0 and every other value take the same steps.
     */
    public final int kind;

    public ClientDetailsPremiumAction(ClientDetailsFragment fragment, ClientDetailsPostAction callback, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            // The job post is read from the fragment when invoke runs, not at construction. When
            // it is null the plan is left unchanged, but callback still runs.
            var jobPost = fragment.jobPost;
            if (jobPost != null) {
                jobPost.jobPlan = JobPlan.PREMIUM.getType();
            }
            callback.invoke();
            // Unit.INSTANCE is the value a Kotlin caller expects from a Function0 that returns
            // Unit.
            return Unit.INSTANCE;
            default:
            var jobPost2 = fragment.jobPost;
            if (jobPost2 != null) {
                jobPost2.jobPlan = JobPlan.PREMIUM.getType();
            }
            callback.invoke();
            return Unit.INSTANCE;
        }
    }
}
