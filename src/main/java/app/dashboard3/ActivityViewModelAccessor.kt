/*
 * Each call returns one of the activity's view-model objects, chosen by typeId: 0 the factory, 1
 * the store, any other value the creation extras.
 */
package app.dashboard3

import com.lanletra.recruiter.ui.MaintenanceActivity

class ActivityViewModelAccessor(private val activity: MaintenanceActivity, val typeId: Int) :
    () -> Any {

    override fun invoke(): Any =
        when (typeId) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
