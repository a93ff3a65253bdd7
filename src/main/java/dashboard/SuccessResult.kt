/*
 * A successful dashboard state that carries the job list and prints as Success(jobs=...).
 */
package dashboard

import com.lanletra.recruiter.base.entities.dashboard.Job

data class SuccessResult(val jobs: List<Job>) : DashboardState() {
    override fun toString(): String = "Success(jobs=$jobs)"
}
