package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holder under the scrambled name the expandable cards call: G is the Material "keyboard arrow
 * down" icon a collapsed card shows (its expanded twin is com.bumptech.glide.b_2.S).
 */
object b_2 {
    @JvmStatic
    fun G(): ImageVector = Icons.Filled.KeyboardArrowDown
}
