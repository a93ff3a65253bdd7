/*
 * Dashboard success state: the fetched jobs plus the isAdmin preference read at fetch time.
 */
package app.banner2

import com.lanletra.recruiter.base.entities.userdashboard.JobWidgetItem

data class SuccessResult(
    val jobs: List<JobWidgetItem>,

    val isAdmin: Boolean
) : PlaceholderBase() {
    override fun toString(): String = "Success(jobs=$jobs, isAdmin=$isAdmin)"
}
