package R9

import androidx.activity.compose.BackHandler
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import V.ComposeCalls

/**
 * material Divider as the compiled-form code calls it: modifier, color, thickness, startIndent,
 * then the composer, the changed flags and the default mask (bits 1 to 3: color, thickness,
 * startIndent left at their defaults).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object DividerAndBackHandlerCalls {
    @JvmStatic
    fun h(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.run(composer) { Divider(modifier ?: Modifier) }

    /** activity-compose's BackHandler(enabled, onBack). */
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) =
        ComposeCalls.run(composer) { BackHandler(enabled, onBack) }
}
