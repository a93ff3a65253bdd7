package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.util4.AppUtils

/** Navigates from this fragment along [directions] with its NavController. */
fun Fragment.navigateTo(directions: NavDirections) {
    findNavController().navigate(directions)
}

/** Clears the fragment result stored under [key] (an empty bundle is set in its place). */
fun Fragment.clearFragmentResult(key: String) {
    AppUtils.clearFragmentResult(this, key)
}
