package app.dashboard

import app.startup.CertificateAction
import lornetia.ui.BoostComposables.dashboardActivityOf

// Cases of JobActionHandler that only library internals reach (the real library does this work);
// kept aside, out of the build. (Kind 3, the closed card's repost that ClosedJobsTab puts in its
// listener, is back in JobActionHandler, opening the job through fetchJobById.) The else case (a CertificateAction with
// VIEW/DOWNLOAD) is handed nothing: ClosedJobsTab puts kind 7 on JobDashboardAdapter.onActionClick,
// typed (Job) -> Unit and never invoked by the adapter, and no app code emits CertificateAction.VIEW
// or DOWNLOAD; DashboardActivity has no viewCertificate/downloadCertificate.
class JobActionHandlerLibraryCases(
    private val fragment: ClosedJobsTab,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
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
