package app.profile

import com.lanletra.recruiter.ui.profile.ProfileFragment
import app.user.prefs.AnalyticsEvent
import app.common.observeOnce
import app.ui.credits.logEvent

/**
 * Dispatch handler for the action lambdas in ProfileFragment.
 * caseIndex maps to:
 *   0, 3, else -> reload the user profile and pass it to ProfileFragmentHandler (1, 6, 7)
 *   1 -> navigate to the profile edit screen with isFromProfileEdit set
 *   2 -> contact sales sheet opened from the widget
 *   4 -> confirm-now dialog
 *   5 -> BasicDetailsFragment3 undo dialog
 */
internal class ProfileMenuActions(
    private val caseIndex: Int,
    private val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Reloads the profile once and passes it to ProfileFragmentHandler case 1.
                observeOnce(fragment, fragment.profileVM.userProfile, ProfileFragmentHandler(fragment, 1))
            }
            1 -> {
                val directions = ActionGlobalSettingsEditProfile().setIsFromProfileEdit(true)
                fragment.navigateTo(directions)
            }
            2 -> {
                ContactSalesFeedbackFragment().also {
                    it.source = ContactSalesSource.Widget
                    it.show(fragment.parentFragmentManager, "CreditContactSalesBottomSheet")
                }
            }
            3 -> {
                // Same reload, but handled by ProfileFragmentHandler case 6.
                observeOnce(fragment, fragment.profileVM.userProfile, ProfileFragmentHandler(fragment, 6))
            }
            4 -> {
                fragment.logEvent(AnalyticsEvent.IN_PROGRESS_CONFIRM_NOW_CLICK)
                val callbackDialog = ProfileCallbackDialog()
                // Case 6 falls through to else, so confirming reloads the profile into handler
                // case 7.
                callbackDialog.onConfirm = ProfileMenuActions(6, fragment)
                callbackDialog.show(fragment.parentFragmentManager, "")
            }
            5 -> {
                // Opens the details sheet in undo mode.
                BasicDetailsFragment3().apply { isUndo = true }
                    .show(fragment.parentFragmentManager, "")
            }
            else -> {
                // Reached for case 6 and any other unlisted index.
                observeOnce(fragment, fragment.profileVM.userProfile, ProfileFragmentHandler(fragment, 7))
            }
        }
    }
}
