package j6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import V.ComposeCalls

/**
 * The app's padded container R8 merged under this name (the tooltip field's frame): [content] (a
 * composable taking its BoxScope) inside [modifier] padded by [horizontalPadding] and
 * [verticalPadding] dp. The other arguments are the call's unused slots and flags.
 */
@Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object h_2 {
    @JvmStatic
    fun c(
        modifier: Modifier?, slot1: Any?, slot2: Any?, horizontalPadding: Float, slot4: Any?, verticalPadding: Float,
        slot6: Any?, content: Any, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        val body = content as (Any?, Composer, Int) -> Unit
        Box(modifier = (modifier ?: Modifier).padding(horizontal = Dp(horizontalPadding), vertical = Dp(verticalPadding))) {
            body(this, currentComposer, 0)
        }
    }
}
