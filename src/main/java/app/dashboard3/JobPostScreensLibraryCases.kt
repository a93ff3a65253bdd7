package app.dashboard3

// Cases of JobPostScreens that nothing reaches; kept aside, out of the build. The function has no
// caller and reads Job fields the model doesn't have (location, vacancies, shiftType and a String
// createdAt). shouldShowJobPlanScreen went back into the build, in JobPostScreensChecks.kt.

import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job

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
