package P

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape / CircleShape under the names the compiled-form code uses (sizes in dp). */
object h_2 {
    @JvmField val a = CircleShape

    @JvmStatic fun b(size: Float) = RoundedCornerShape(Dp(size))

    /** Corners topStart, topEnd, bottomEnd, bottomStart; all default to 0.dp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int) =
        RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
}
