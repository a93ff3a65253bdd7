package A

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/**
 * Small steps the compiled-form code reaches through this name: [r] makes the remembered
 * MutableInteractionSource for an empty slot, [u] joins a number and a text.
 */
@Suppress("ClassName")
object s_2 {
    @JvmStatic fun r(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    @JvmStatic fun u(value: Int, text: String): String = "$value$text"
}
