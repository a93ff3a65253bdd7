/*
 * Routes observed values to one of three owners, chosen by kind. Kind 0 merges a dashboard page
 * into ClosedJobsTab and may append an archived-section placeholder. Kind 1 shows a picked
 * locality as a chip on CompanyDetailsFragment. Kind 4 reacts to connectivity changes on
 * BaseActivity. Owner and value are cast in each branch, so both must match the kind, and any
 * other kind does nothing.
 */
package app.dashboard

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.dashboard3.LocalityPickerDialog
import Bb.ApiResult
import Bb.ApiResult.Success as SuccessResult
import app.network.showNetworkDialog
import app.profile.CompanyDetailsFragment
import app.session.BaseActivity
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showCustomToast
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.dashboard.DashboardResponse
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView
import kotlinx.coroutines.launch

class ObserverDispatcher(
    private val owner: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val apiResult = value as ApiResult<*>
                if (apiResult !is SuccessResult) return
                val response: DashboardResponse = apiResult.data as DashboardResponse? ?: return
                val totalCloseJobs: Int = response.totalCloseJobs ?: 0
                val closeRejectedCount: Int = response.closeRejectedCount ?: 0
                val pageNo: Int = response.pageNo ?: 0
                val totalPages: Int = response.totalPages ?: 0
                val closeRejectJobs: List<Job>? = response.closeRejectJobs
                val fragment = owner as ClosedJobsTab
                if (closeRejectJobs != null && closeRejectJobs.isNotEmpty()) {
                    fragment.jobList.addAll(closeRejectJobs)
                }
                // A job with id -8899 is a placeholder row for the archived-jobs section
                if (closeRejectedCount in 1..totalCloseJobs.minus(1) && pageNo > 0 && totalPages == pageNo) {
                    fragment.isLoading = true
                    fragment.jobList.add(Job(jobId = -8899).apply { viewType = DashboardView.ArchivedJob.ordinal })
                } else if (closeRejectedCount == 0 && totalCloseJobs > 0) {
                    fragment.isLoading = true
                    fragment.jobList.add(Job(jobId = -8899).apply { viewType = DashboardView.EmptyArchivedJob.ordinal })
                }
                // Runs even when the page brought no jobs, so a newly added placeholder is still
                // shown.
                fragment.refreshJobList()
            }

            1 -> {
                val locality = value as Locality
                val fragment = owner as CompanyDetailsFragment
                fragment.selectedLocality = locality
                val binding = fragment.binding
                binding.etLocality.setGone()
                binding.chipLocality.show()
                binding.chipLocality.text = locality.label
            }

            4 -> {
                val pair = value as Pair<Boolean, String>
                val isConnected = pair.first
                val activity = owner as BaseActivity
                val label = pair.second
                if (isConnected) {
                    // A state of 0 means the reconnect toast has not been shown since the last
                    // loss, and incrementing it suppresses repeats.
                    if (activity.connectionState == 0) {
                        showCustomToast(0, activity, label)
                        activity.connectionState++
                    }
                } else {
                    // The reset lets the next reconnection show the toast again.
                    activity.connectionState = 0
                    showNetworkDialog(activity.supportFragmentManager, label)
                }
            }

        }
    }
}
