/*
 * Stand-in for androidx.navigation:navigation-ui, which the registry does not serve: only the member the
 * app calls (DashboardActivity: navView.setupWithNavController(navController)). A menu item navigates to
 * the destination of the same id and closes the drawer; the item of the current destination is checked.
 */
package androidx.navigation.ui

import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

fun NavigationView.setupWithNavController(navController: NavController) {
    setNavigationItemSelectedListener { item ->
        val handled = navController.graph.findNode(item.itemId) != null
        if (handled) {
            navController.navigate(item.itemId)
            (parent as? DrawerLayout)?.closeDrawer(this)
        }
        handled
    }
    navController.addOnDestinationChangedListener { _, destination, _ ->
        menu.findItem(destination.id)?.isChecked = true
    }
}
