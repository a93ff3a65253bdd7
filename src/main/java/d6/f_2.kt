package d6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.ui.graphics.vector.ImageVector

/** Holder under the scrambled name the account card calls: l0 is the "log-out all devices" icon. */
@Suppress("ClassName", "FunctionName")
object f_2 {
    @JvmStatic
    fun l0(): ImageVector = Icons.Filled.Devices
}
