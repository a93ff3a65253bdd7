package app.dashboard3

// Cases of JobPostScreens that nothing reaches; kept aside, out of the build. Neither function has
// a caller, and both read JobPost and Job fields the models don't have (isNewPost; location,
// vacancies, shiftType and a String createdAt for Job).

import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job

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

/**
 * Null fields become 0 or an empty string, so a post without an id maps to job id 0L. jobType is
 * passed through unchanged and can still be null.
 */
fun JobPost.toDashboardJob(): Job {
    return Job(
        (jobId ?: 0).toLong(),
        jobTitle ?: "",
        companyName ?: "",
        location ?: "",
        vacancies = vacancies ?: 0,
        salary = salary ?: "",
        createdAt = createdAt ?: "",
        categoryId = (categoryId ?: 0).toLong(),
        jobType = jobType,
        shiftType = shiftType ?: ""
    )
}
