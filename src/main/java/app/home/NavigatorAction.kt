package app.home

import androidx.navigation.NavController

/** A navigation click of the home screen; [kind] 2 steps back (navigateUp). */
class NavigatorAction(private val navigator: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> navigator.navigateUp()
        }
    }
}
