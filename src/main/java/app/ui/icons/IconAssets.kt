package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Group
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the screens ask for by name. The "users round" icon (the Team menu entry, the credits
 * assign link) is the Compose material outlined Group icon.
 */
object IconAssets {
    @JvmStatic
    fun getUsersRoundIcon(): ImageVector = Icons.Outlined.Group
}
