/*
 * Runs settings actions by mode. Mode 0 logs out all devices behind a progress sheet. Mode 1 logs
 * out, and modes 2 and 3 show the sign-out sheet with false or true. Any other mode removes the
 * basic user through the dashboard activity.
 */
package app.profile

import app.common.observeLiveData
import app.credits.sheets.HiltBottomSheetFragment
import app.dashboard3.DashboardActionHandler
import lornetia.ui.BoostComposables.dashboardActivityOf
import com.lanletra.recruiter.ui.profile.SettingFragment
import java.lang.ref.WeakReference

class SettingsActionRunner(
    private val fragment: SettingFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val progress = HiltBottomSheetFragment()
                progress.show(fragment.parentFragmentManager, "ProgressDialogFragment")
                val dialogRef = WeakReference(progress)
                // ShareResultHandler mode 2 dismisses this progress sheet and calls signOut(true)
                // when the request succeeds.
                fragment.observeLiveData(fragment.logoutVM.logoutDevices(), ShareResultHandler(dialogRef, fragment, 2))
            }

            1 -> fragment.logout()
            2 -> SettingFragment.showSignOutBottomSheet(fragment, false)
            3 -> SettingFragment.showSignOutBottomSheet(fragment, true)
            else ->
                fragment.dashboardActivityOf()?.let { activity ->
                    activity.observeLiveData(activity.api.basicUserRemove(), DashboardActionHandler(activity, 5))
                }
        }
    }
}
