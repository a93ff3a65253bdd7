/*
 * Hands the profile view model's userProfile LiveData to UiUtils.observeLiveData, with a
 * CallbackDispatcher built with code 25 as the observer.
 */
package app.dashboard3

import app.common.UiUtils
import app.dispatch2.CallbackDispatcher
import com.lanletra.recruiter.ui.OneTimeUisActivity

class ProfileLoadCoroutine(private val activity: OneTimeUisActivity) {

    suspend operator fun invoke() {
        val vm = activity.profileVM
        UiUtils.observeLiveData(activity, vm.userProfile, CallbackDispatcher(activity, 25))
    }
}
