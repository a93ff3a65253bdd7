/*
 * Supplies one of the activity's ViewModel inputs, chosen by kind, as a parameterless provider.
 */
package app.dashboard3

import com.lanletra.recruiter.ui.DashboardActivity

class DashboardStoreProvider(private val activity: DashboardActivity, private val kind: Int) : Function0<Any> {
    /**
     * Kinds cycle in threes: kind mod 3 of 0 gives the factory, 1 the store and 2 the creation
     * extras, so kind 10 gives the store. Kinds above 16 or below 0 all give the extras, so kind
     * 18 does too.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        5 -> activity.defaultViewModelCreationExtras
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.defaultViewModelProviderFactory
        10 -> activity.viewModelStore
        11 -> activity.defaultViewModelCreationExtras
        12 -> activity.defaultViewModelProviderFactory
        13 -> activity.viewModelStore
        14 -> activity.defaultViewModelCreationExtras
        15 -> activity.defaultViewModelProviderFactory
        16 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
