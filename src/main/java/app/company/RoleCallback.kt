/*
 * Runs one navigation action picked by step. Steps 0 and 1 clear the stored company-role state,
 * pop the back stack and open the role confirmation page. Step 2 only pops, and every other step
 * navigates to DocumentVerificationSelection.
 */
package app.company

import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.enums.DocumentVerificationSelection
import androidx.navigation.NavController
import util.PreferenceUtils

class RoleCallback(viewModel: NavController?, step: Int) : Function0<Unit> {
    val step = step
    val viewModel = viewModel

    /**
     * Steps 0 to 2 force-unwrap viewModel, so a null controller throws a NullPointerException
     * there. The other steps pass it to navigateDefault unchanged.
     */
    override fun invoke() {

        when (step) {
            0 -> {
                val preferences = AppPrefs.preferences
                // The role state is cleared before navigating, so the confirmation page starts
                // with no stored role.
                PreferenceUtils.putValue(preferences, "user_company_role_state", null)
                val navController = viewModel!!
                // Popping first replaces the current destination instead of putting the
                // confirmation page on top of it.
                navController.popBackStack()
                navController.navigate("ROLE_CONFIRMATION_PAGE", null)
            }
            1 -> {
                val preferences = AppPrefs.preferences
                PreferenceUtils.putValue(preferences, "user_company_role_state", null)
                val navController = viewModel!!
                navController.popBackStack()
                navController.navigate("ROLE_CONFIRMATION_PAGE", null)
            }
            2 -> {
                viewModel!!.popBackStack()
            }
            3 -> {
                NavController.navigateDefault(viewModel, DocumentVerificationSelection, null, 6)
            }
            4 -> {
                NavController.navigateDefault(viewModel, DocumentVerificationSelection, null, 6)
            }
            else -> {
                NavController.navigateDefault(viewModel, DocumentVerificationSelection, null, 6)
            }
        }


    }
}
