package app.dashboard

import app.startup.CertificateAction
import lornetia.ui.BoostComposables.dashboardActivityOf
import com.lanletra.recruiter.base.entities.dashboard.Job

// Cases of JobActionHandler that only library internals reach (the real library does this work);
// kept aside, out of the build. Nothing in the app builds JobActionHandler with kind 3 (ClosedJobsTab
// builds kinds 0, 1 and 7; ActionThunkLibraryCases kind 2). The else case (a CertificateAction with
// VIEW/DOWNLOAD) is handed nothing: ClosedJobsTab puts kind 7 on JobDashboardAdapter.onActionClick,
// typed (Job) -> Unit and never invoked by the adapter, and no app code emits CertificateAction.VIEW
// or DOWNLOAD; DashboardActivity has no openJob/viewCertificate/downloadCertificate.
class JobActionHandlerLibraryCases(
    private val fragment: ClosedJobsTab,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                // Nothing happens when no dashboard activity is found.
                val job = value as Job
                (fragment.dashboardActivityOf())?.openJob(job.jobId)
            }

            else -> {
                val action = value as CertificateAction
                when (action) {
                    CertificateAction.VIEW -> (fragment.dashboardActivityOf())?.viewCertificate()
                    CertificateAction.DOWNLOAD -> (fragment.dashboardActivityOf())?.downloadCertificate()
                }
            }
        }
    }
}
