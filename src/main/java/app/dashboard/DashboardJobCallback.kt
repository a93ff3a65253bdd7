package app.dashboard

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.ui.text.showCustomToast
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.DashboardView

/**
 * Kind 0 handles an upgrade result. Any other kind turns SKU metadata into the credit-state sheet.
 */
internal class DashboardJobCallback(
    private val kind: Int,
    private val fragment: ActiveJobsFragment,
    private val job: Job,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
            // Loading is ignored, so the toast and the row update run only once, on the final
            // result.
            if (p0 != Loading) {
                if (p0 is Success) {
                    showCustomToast(
                        0,
                        fragment.requireContext(),
                        fragment.getString(R.string.job_success_upgraded_toast_msg)
                    )
                    val adapter = fragment.getAdapter()
                    var changedIndex = -1
                    // Mark the upgraded job as live and refresh only its row
                    adapter.state.jobs.forEachIndexed { index: Int, item: Job ->
                        if (item.jobId == job.jobId) {
                            // The item in the adapter's list is changed in place, so only
                            // notifyItemChanged is needed to redraw it.
                            item.viewType = DashboardView.Live.ordinal
                            changedIndex = index
                        }
                    }
                    // changedIndex stays -1 when the job is no longer in the list, and then no row
                    // is redrawn.
                    if (changedIndex > -1 && changedIndex < adapter.state.jobs.size) {
                        adapter.notifyItemChanged(changedIndex)
                    }
                } else if (p0 is ErrorResult) {
                    showContextSnackbar(fragment.requireContext(), CommonUtils.getErrorMessage(p0.error))
                }
            }
        }
        else -> {
            if (p0 is ErrorResult) {
                fragment.context?.let {
                    showContextSnackbar(
                        it,
                        CommonUtils.getErrorMessage(p0.error)
                    )
                }
            } else if (p0 is Success) {
                // Null data is treated as an empty list. Every item must be a JobSkuMetadata or
                // the filter's cast throws.
                val data = (p0.data as List<*>?) ?: emptyList<Any>()
                var list = data.filter { (it as JobSkuMetadata).productType == "PREMIUM_JOB" }
                // With no PREMIUM_JOB SKU there is nothing to offer, so no sheet opens.
                if (!list.isNotEmpty()) {
                    return
                }
                val metadata = list[0] as JobSkuMetadata
                // Cohort-restricted jobs use the DDX upgrade plan. All others use the regular
                // upgrade plan.
                BottomSheetLauncher.showCreditStateBottomSheet(
                    if (job.isCohortRestricted) JobPlanType.DDX_UPGRADE else JobPlanType.UPGRADE,
                    metadata,
                    job.cityName,
                    job.categoryName,
                    ProceedCallback(
                        ContactDetailsComponent(metadata, fragment, job, 1)
                    ),
                    null,
                    fragment.parentFragmentManager
                )
            }
        }
        }
    }
}
