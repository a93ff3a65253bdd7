package Xa

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** Holder under the scrambled name the expandable account card calls: R is the chevron (arrow down) icon. */
@Suppress("ClassName", "FunctionName")
object c_2 {
    @JvmStatic
    fun R(): ImageVector = Icons.Filled.KeyboardArrowDown
}
