/*
 * Holds one quick link: icon, title, optional subtitle and click callback.
 */
package app.company.profile

import androidx.compose.ui.graphics.vector.ImageVector

data class QuickLinkItemData(
    val icon: ImageVector,
    val title: String,
    val subtitle: String?,
    val onClick: () -> Unit
)
