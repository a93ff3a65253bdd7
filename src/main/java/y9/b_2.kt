package y9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holder under the scrambled name the account card and the manager form use: E is the log-out
 * icon; c caches the back-arrow icon the manager form builds on first use.
 */
@Suppress("ClassName", "FunctionName")
object b_2 {
    @JvmField
    var c: ImageVector? = null

    @JvmStatic
    fun E(): ImageVector = Icons.AutoMirrored.Filled.Logout
}
