package app.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.util4.AppUtils

/**
 * Navigates from this fragment when the current destination has the action (see
 * AppUtils.navigateToDestination); otherwise nothing happens.
 */
fun Fragment.navigateToDestination(destination: NavDirections) {
    AppUtils.navigateToDestination(this, destination)
}

@JvmName("navigateToDestinationOf")
fun navigateToDestination(fragment: Fragment, destination: NavDirections) {
    fragment.navigateToDestination(destination)
}
