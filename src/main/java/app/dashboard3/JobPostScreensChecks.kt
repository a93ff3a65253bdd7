package app.dashboard3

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
