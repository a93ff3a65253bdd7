/*
 * Builds the dashboard body as a lambda with a BoxScope receiver: a Column holding a weighted
 * LazyColumn of dashboard items above a fixed Row of action buttons. It only reads the state, and
 * every user action goes back through onTabSelect and onItemClick. The Context is used only to
 * open the add-credit and post-job flows.
 */
package app.dashboard2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonVariant
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import palette.BrandPrimary
import app.ui.theme.AppTheme
import uistate.DashboardUiState

// Content of the dashboard's PullToRefreshBox: a scrolling list above a bottom action bar.
fun dashboardContent(
    state: DashboardUiState,
    onTabSelect: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    context: Context
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // weight(1f) gives the list whatever height the bottom Row leaves, so the Row stays pinned
        // at the bottom and only the list scrolls.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Item rows come from dashboardItems, which gets both callbacks so taps can switch
            // tabs or open an item.
            dashboardItems(state, onTabSelect, onItemClick)
        }
        Row(
            modifier = Modifier.background(Color.White).fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // When canAddCredit is false, only the Post a Job button remains, and its weight(1f)
            // alone makes it fill the whole row.
            if (state.canAddCredit) {
                // With both buttons shown, their equal weights split the row into two halves
                // separated by the 8 dp gap.
                d_2.c(
                    Modifier.weight(1f),
                    48.dp,
                    "Add Credit",
                    ButtonVariant.OUTLINE,
                    onClick = { openAddCredit(context, onTabSelect) }
                )
            }
            e_2.b(
                Modifier.weight(1f),
                text = "Post a Job",
                height = 48.dp,
                containerColor = BrandPrimary,
                contentColor = Color.White,
                onClick = { openPostJob(context, onTabSelect) },
                shape = AppTheme.buttonShape
            )
        }
    }
}
