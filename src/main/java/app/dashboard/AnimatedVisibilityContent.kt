/*
 * Supplies the body of an AnimatedVisibility block: kind 0 shows a JobCountBanner and any other
 * kind a DismissibleSheet, each wired to a DashboardAction built from the fragment.
 */
package app.dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import app.banner.JobCountBanner
import app.sheet.DismissibleSheet

class AnimatedVisibilityContent(
    private val fragment: DashboardFragment,
    private val kind: Int,
) {

    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        when (kind) {
            0 -> {
                // Keyed on fragment, so the same action object survives recompositions until the
                // fragment changes.
                val onClick = remember(fragment) { DashboardAction(fragment, 5) }
                JobCountBanner(onClick)
            }
            else -> {
                val dismiss = remember(fragment) { DashboardAction(fragment, 7) }
                DismissibleSheet(dismiss)
            }
        }
    }
}
