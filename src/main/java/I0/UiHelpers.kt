package I0

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, as EmailOTPVerificationFragment reaches it. */
object UiHelpers {
    @JvmStatic
    fun navController(fragment: Fragment): NavControllerCalls = NavControllerCalls(fragment.findNavController())
}

/** The NavController calls made under their short names: u() pops the current destination. */
class NavControllerCalls(val navController: NavController) {
    fun u(): Boolean = navController.popBackStack()
}
