/*
 * Supplies the top bar's title and navigation icon as function objects that take a Composer and a
 * changed mask. Each one runs its content through ComposeCalls.run with the composer it is handed.
 * The icon depends on whether the route is one of four main tabs.
 */
package topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import V.ComposeCalls
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.More
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.UserDashboard

/** The top bar's title: the route's label. */
class TopBarTitle(private val route: RecruiterRoute, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        Text(route.label)
    }
}

/**
 * The top bar's navigation icon: the menu button on the dashboard's main tabs (UserDashboard,
 * Jobs, Team, More), a back arrow on every other route.
 */
class TopBarNavigation(
    private val route: RecruiterRoute,
    private val onBackClick: (() -> Unit)?,
    private val onMenuClick: (() -> Unit)?,
    @Suppress("unused") private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        // Compared against the four route objects; any other route gets the back arrow.
        val mainTab = route == UserDashboard || route == Jobs || route == Team || route == More
        if (mainTab) {
            // The callbacks are nullable: when one is null, its button is still shown but does
            // nothing on click.
            IconButton(onClick = { onMenuClick?.invoke() }) { Icon(Icons.Filled.Menu, contentDescription = "Menu") }
        } else {
            IconButton(onClick = { onBackClick?.invoke() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    }
}
