package app.dashboard

import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * Returns the hosting activity's ViewModel store, default creation extras or default
 * ViewModel factory, chosen by [index].
 */
class ActivityViewModelSource(
    private val fragment: DashboardFragment,
    private val index: Int
) : Function0<Any?> {
    /**
     * Indices 3 to 5 repeat 0 to 2, and any other index yields the factory. Every branch calls
     * requireActivity, so invoking this before the fragment is attached throws.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
