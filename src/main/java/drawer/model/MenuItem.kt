/*
 * Describes one drawer menu entry, where contentDescription, destinationId and selected default to
 * empty, zero and false.
 */
package drawer.model

import androidx.compose.ui.graphics.vector.ImageVector
import com.lanletra.recruiter.base.enums.RecruiterRoute

data class MenuItem(
    val index: Int,
    val route: RecruiterRoute,
    val title: String,
    val icon: ImageVector,
    val contentDescription: String = "",
    val destinationId: Int = 0,
    val selected: Boolean = false
)
