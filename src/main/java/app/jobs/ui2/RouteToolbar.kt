/*
 * Draws a fixed-height toolbar row for one RecruiterRoute: a back button, the route's label, a
 * credits coin button and a menu button, each wired to its own callback. The public entry takes a
 * Composer with changed and default flags and passes the composer, plus a lambda that renders
 * RouteToolbarContent, to ComposeCalls.run. The private composable owns the whole layout. It reads
 * only route.label and the callbacks and keeps no state, so the toolbar redraws from whatever
 * route it is given.
 */
package app.jobs.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import V.ComposeCalls
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.RecruiterRoute

/**
 * The top bar of a dashboard page shown in the web view, as the compiled-form code calls it
 * (composer, changed flags and default mask last): back, the route's label, the credits coin and
 * the drawer menu.
 */
fun RouteToolbar(
    route: RecruiterRoute,
    onOpenDrawer: () -> Unit,
    onCoinClick: () -> Unit,
    onBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    ComposeCalls.run(composer) {
        RouteToolbarContent(route, onOpenDrawer, onCoinClick, onBackClick)
    }
}

@Composable
private fun RouteToolbarContent(
    route: RecruiterRoute,
    onOpenDrawer: () -> Unit,
    onCoinClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The row is 56dp high with 4dp of horizontal inset, and every child is centred vertically in
    // it.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button is drawn for every route. What going back means is left entirely to
        // onBackClick.
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.Black)
        }
        // weight(1f) gives the label all the width the three icon buttons leave, which pushes the
        // coin and menu buttons to the far end.
        Text(
            text = route.label,
            modifier = Modifier.weight(1f).padding(start = 4.dp),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        IconButton(onClick = onCoinClick) {
            // Color.Unspecified keeps the coin drawable's own colours, while the back and menu
            // icons are tinted black.
            Icon(painterResource(R.drawable.coin_icon), contentDescription = "Credits", tint = Color.Unspecified)
        }
        IconButton(onClick = onOpenDrawer) {
            Icon(Icons.Filled.Menu, contentDescription = "Menu", tint = Color.Black)
        }
    }
}
