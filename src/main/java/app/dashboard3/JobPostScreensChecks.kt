package app.dashboard3

import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.JobPost

/** The checks the job-post screens make before posting (their composables stand in JobPostScreens.kt). */
object JobPostScreens {
    /**
     * A post is credit-gated when it goes through the job-plan screen (credit beta users, not
     * bypassed, and not an existing post that already has its plan): shouldShowJobPlanScreen.
     */
    @JvmStatic
    fun isCreditGatedPost(jobPost: JobPost): Boolean = jobPost.shouldShowJobPlanScreen()
}

/** Credit beta users see the plan screen unless it is bypassed or the post already has a plan and an id. */
fun JobPost.shouldShowJobPlanScreen(): Boolean {
    // Non-beta users never see the plan screen, whatever the other flags say.
    if (AppPrefs.preferences.getBoolean("isCreditBetaUser", false)) {
        // The bypass flag only matters for beta users, and it hides the screen for every post.
        if (!AppPrefs.preferences.getBoolean("byPassJobPlanScreen", false)) {
            // A null isRepost counts as not a repost, so only an explicit true forces the screen.
            if (!isNewPost && isRepost != true) {
                val plan = jobPlan
                // The screen is skipped only for an existing post that already has a non-blank
                // plan and a non-null jobId. If either is missing, the plan screen is shown again.
                if (plan != null && !plan.isBlank() && jobId != null) {
                    return false
                }
            }
            return true
        }
    }
    return false
}
