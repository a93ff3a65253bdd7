package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates from [fragment] along [directions]. When the current destination has no such action
 * (a second tap after the screen already moved on), the navigation is skipped instead of throwing.
 */
fun navigateSafe(fragment: Fragment, directions: NavDirections) {
    val navController = fragment.findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null ||
        navController.graph.getAction(directions.actionId) != null
    ) {
        try {
            navController.navigate(directions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
