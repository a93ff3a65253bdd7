package app.dashboard

import android.os.Bundle
import lornetia.ui.BoostComposables.dashboardActivityOf
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

// Cases of DashboardTabBinder that nothing reaches; kept aside, out of the build. Case 2 (a
// fragment result opening the dashboard activity's upgrade prompt) calls
// DashboardActivity.showUpgradePrompt, which the activity does not have; DashboardFragment builds
// DashboardTabBinder with kind 0 only (its tab strategy).
class DashboardTabBinderLibraryCases(
    val fragment: DashboardFragment,
    val actionIndex: Int,
) {
    fun onFragmentResult(resultKey: String, bundle: Bundle) {
        when (actionIndex) {
            2 -> {
                fragment.dashboardActivityOf()?.showUpgradePrompt()
                fragment.requireActivity().supportFragmentManager.clearFragmentResult(resultKey)
            }
        }
    }
}
