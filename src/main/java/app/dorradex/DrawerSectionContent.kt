/*
 * Lays out the drawer panel inside a parent ConstraintLayout, with a header pinned to the top and
 * the menu item list placed below it. invoke runs in the caller's ConstraintLayoutScope, creates
 * one reference for each child and links the list's top to the header's bottom. The header passes
 * its measured height in pixels to onRouteSelected, and its content comes from DrawerHeaderContent
 * run in a nested ConstraintLayout.
 */
package app.dorradex

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanletra.recruiter.base.entities.dashboard.Job
import drawer.ui.DrawerItemsContent

/**
 * Drawer panel: a header laid out at the top and the menu items placed below it.
 * The header reports its height through [onRouteSelected].
 */
class DrawerSectionContent(
    private val job: Job,
    private val isExpanded: Boolean,
    private val onOpenProfile: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onLogout: () -> Unit,
    private val onItemClick: (Boolean) -> Unit,
    private val onDrawerItem: (String, String) -> Unit,
    private val onRouteSelected: (Int) -> Unit,
    private val onCompanyClick: () -> Unit,
    private val title: String,
    private val onSettingsClick: () -> Unit,
    private val navigationHandle: CoroutineScope,
    private val isDrawerOpen: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: ConstraintLayoutScope) {
        // createRefs and constrainAs only exist on ConstraintLayoutScope, so the body must run
        // inside the caller's scope.
        with(scope) {
            val (headerRef, itemsRef) = createRefs()

            // This list is emitted before the header but placed below it, because position comes
            // from the constraints and not from call order; onItemClick is wrapped so the list
            // always passes true.
            DrawerItemsContent(
                Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                    .offset(y = (-8).dp)
                    .constrainAs(itemsRef) {
                        // Together with the -8 dp offset, the list's top sits 8 dp above the
                        // header's bottom edge.
                        top.linkTo(headerRef.bottom)
                    }
                    // Swallows taps so they don't reach the backdrop behind the drawer
                    .clickable(enabled = true) {},
                job,
                isExpanded,
                onOpenProfile,
                onHelpClick,
                onLogout,
                { onItemClick(true) },
                onDrawerItem
            )

            // onGloballyPositioned fires after layout and again when the header's position or size
            // changes, so onRouteSelected can receive the same height more than once.
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(headerRef) {
                        top.linkTo(parent.top)
                    }
                    .onGloballyPositioned { onRouteSelected(it.size.height) }
            ) {
                DrawerHeaderContent(
                    onCompanyClick,
                    title,
                    onItemClick,
                    onSettingsClick,
                    navigationHandle,
                    isDrawerOpen
                )(this)
            }
        }
    }
}
