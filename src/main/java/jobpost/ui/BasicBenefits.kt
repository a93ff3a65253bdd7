/*
 * Holds one benefit row's title, strike-through flag, icon and colour.
 */
package jobpost.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class BasicBenefits(
    val title: String,
    val isStrikeThrough: Boolean,
    val imageVector: ImageVector,
    val color: Color
)
