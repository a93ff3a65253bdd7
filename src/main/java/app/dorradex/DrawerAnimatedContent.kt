/*
 * Renders the drawer's open state as a full-screen backdrop that holds the drawer panel, for use
 * as the body of an AnimatedVisibility block. The constructor captures every value and callback.
 * invoke then builds a DrawerSectionContent from them and runs it inside the backdrop's
 * ConstraintLayout scope, so the panel is constrained relative to the backdrop.
 */
package app.dorradex

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanletra.recruiter.base.entities.dashboard.Job

/**
 * Content shown inside the drawer's AnimatedVisibility: a dimmed full-screen backdrop
 * that closes the drawer when tapped, holding the drawer panel.
 */
class DrawerAnimatedContent(
    private val onClose: () -> Unit,
    private val job: Job,
    val isVisible: Boolean,
    private val onCompanyClick: () -> Unit,
    private val onUserClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onItemClick: (Boolean) -> Unit,
    private val onDrawerItem: (String, String) -> Unit,
    private val onRouteSelected: (Int) -> Unit,
    private val title: String,
    private val onDismissRequest: () -> Unit,
    private val navigationHandle: CoroutineScope,
    private val visibleState: MutableState<Boolean>
) {

    /**
     * Called as a composable taking the AnimatedVisibilityScope, and each call builds a fresh
     * DrawerSectionContent from the captured values.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A tap on the backdrop that no child consumes runs onClose.
        ConstraintLayout(
            modifier = Modifier
                .background(Color(0x9154647A), RectangleShape)
                .fillMaxSize()
                .clickable(enabled = true) { onClose() }
        ) {
            // The panel's parameters receive onUserClick as onHelpClick, onHelpClick as onLogout,
            // onClose as onCompanyClick and onDismissRequest as onSettingsClick.
            DrawerSectionContent(
                job = job,
                isExpanded = isVisible,
                onOpenProfile = onCompanyClick,
                onHelpClick = onUserClick,
                onLogout = onHelpClick,
                onItemClick = onItemClick,
                onDrawerItem = onDrawerItem,
                onRouteSelected = onRouteSelected,
                onCompanyClick = onClose,
                title = title,
                onSettingsClick = onDismissRequest,
                navigationHandle = navigationHandle,
                isDrawerOpen = visibleState
            )(this)
        }
    }
}
