/*
 * Holds one tappable profile action: its id, icon, title and click callback.
 */
package app.company.profile

import androidx.compose.ui.graphics.vector.ImageVector

data class ProfileActionItem(
    val id: String,
    val icon: ImageVector,
    val title: String,
    val onClick: () -> Unit
)
