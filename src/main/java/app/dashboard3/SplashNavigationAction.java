/*
 * Callback run from the splash screen that leaves it in one of three ways, chosen by branch.
 * Branch 0 clears the view model's loading flag, starts the stored intent and finishes. Branch 2
 * sets the location filter on the splash's own intent and hands the argument to
 * SplashResultHandler of kind 3. Any other branch, including 1, reads a JobPost, packs it into a
 * Job extra on the stored intent, starts that intent and finishes. The two-argument constructors
 * differ only by argument order: (Intent, activity) selects branch 1 and (activity, Intent)
 * selects branch 0.
 */
package app.dashboard3;

import android.content.Intent;

import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entities.dashboard.Job;
import com.lanletra.recruiter.ui.SplashActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashNavigationAction implements Function1 {
    public final int branch;
    public final Intent intent;
    public final SplashActivity activity;
    public final String locationId;

    public SplashNavigationAction(Intent intent, SplashActivity splashActivity) {
        this.branch = 1;
        this.intent = intent;
        this.activity = splashActivity;
        this.locationId = null;
    }

    @Override
    public final Object invoke(Object obj) {
        SplashActivity splashActivity = this.activity;
        Intent intent = this.intent;
        Long l2 = null;
        switch (this.branch) {
            case 0:
                int i = SplashActivity.zero;
                MutableStateFlow loadingState = splashActivity.getViewModel().loadingState;
                // Loading is switched off before leaving, so the state flow stops reporting
                // loading.
                loadingState.setValue(Boolean.FALSE);
                splashActivity.startActivity(intent);
                // Finishing right after starting removes the splash, so Back does not return to
                // it.
                splashActivity.finish();
                return Unit.INSTANCE;
            case 2:
                // Applicant pushes (801/805): the splash's own intent, already aimed at the
                // dashboard, gets the pushed location filter (EXTRA_CMP_FILTER_ID), then the job
                // opens as for a push on 804 (SplashResultHandler kind 3).
                splashActivity.getIntent().putExtra("EXTRA_CMP_FILTER_ID", this.locationId);
                new SplashResultHandler(splashActivity, 3).invoke(obj);
                return Unit.INSTANCE;
            default:
                JobPost jobPost = (JobPost) obj;
                int i6 = SplashActivity.zero;
                // A null JobPost ends the callback without starting anything, and the splash stays
                // open.
                if (jobPost != null) {
                    Integer num = jobPost.getJobId();
                    // A missing job id becomes 0: a null getJobId gives a Job id of 0L. A missing
                    // category stays null rather than 0.
                    long intValue = num == null ? 0L : num.intValue();
                    Integer num2 = jobPost.getCategoryId();
                    if (num2 != null) {
                        l2 = Long.valueOf(num2.intValue());
                    }
                    String str = jobPost.getJobTitle();
                    // Only the id, title and category come from the post. Every other argument is
                    // a null or false default.
                    intent.putExtra("EXTRA_SERIALIZABLE", new Job(intValue, str, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, l2, false, null, null, Boolean.FALSE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, null, null, null, null, null, null, Boolean.FALSE, false, null, null));
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }

    public SplashNavigationAction(SplashActivity splashActivity, Intent intent) {
        this.branch = 0;
        this.activity = splashActivity;
        this.intent = intent;
        this.locationId = null;
    }

    /** Branch 2 (the only one so far): the applicant push's job opens with [locationId] as filter. */
    public SplashNavigationAction(int branch, SplashActivity splashActivity, String locationId) {
        this.branch = branch;
        this.activity = splashActivity;
        // The intent stays null because branch 2 writes to the splash's own intent instead.
        this.intent = null;
        this.locationId = locationId;
    }
}
