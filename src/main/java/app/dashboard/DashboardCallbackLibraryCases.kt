package app.dashboard

import app.startup.CertificateAction
import lornetia.ui.BoostComposables.dashboardActivityOf

// Cases of DashboardCallback that only library internals reach (the real library does this work);
// kept aside, out of the build. The else case (a CertificateAction running the dashboard
// activity's primary or secondary action) is reached by nothing: ActiveJobsFragment creates
// DashboardCallback with kinds 0 to 5 only.
class DashboardCallbackLibraryCases(
	@JvmField val fragment: ActiveJobsFragment,
	@JvmField val branch: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (this.branch) {
			else -> {
				val p1 = p1 as CertificateAction
				val i = p1.ordinal
				// Ordinal 8 runs the primary action and 9 the secondary; any other ordinal does
				// nothing.
				if (i != 8) {
					if (i == 9) {
						this.fragment.dashboardActivityOf()?.performSecondaryAction()
					}
				} else {
					this.fragment.dashboardActivityOf()?.performPrimaryAction()
				}
			}
		}
	}
}
