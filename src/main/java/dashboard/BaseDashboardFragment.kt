package dashboard

import app.database.RecruiterTypeConverters
import app.di3.LocationComponent
import app.session.BaseFragment
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * Hilt base of the classic dashboard (DashboardFragment): on first attach it fills the fragment's
 * view models and type converters from the fragment component, as SolroBexHiltFragment does for
 * the candidate screen.
 */
abstract class BaseDashboardFragment : BaseFragment() {

    override fun inject() {
        // Runs once; BaseFragment.onAttach calls it after the context wrapper exists.
        if (!injected) {
            injected = true
            val component = generatedComponent() as LocationComponent
            val fragment = this as DashboardFragment
            val viewModels = component.viewModelComponent
            fragment.appViewModel = viewModels.appViewModel()
            fragment.jobPostVM = viewModels.jobPostViewModel()
            fragment.profileVM = viewModels.profileViewModel()
            fragment.converters =
                component.applicationComponent.convertersProvider.get() as RecruiterTypeConverters
        }
    }
}
