package I0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Scrolling under the names the compiled-form code uses: [I] the remembered ScrollState at 0,
 * [L] Modifier.verticalScroll(state, enabled).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object ScrollCalls {
    @JvmStatic fun I(composer: Composer): ScrollState {
        val empty = Composer.Empty
        var value = composer.rememberedValue()
        if (value === empty) {
            value = ScrollState(0)
            composer.updateRememberedValue(value)
        }
        return value as ScrollState
    }

    @JvmStatic fun L(modifier: Modifier, state: ScrollState, vertical: Boolean, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)
}
