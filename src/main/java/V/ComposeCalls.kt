package V

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Runs a composable from the compiled-form code, which holds the Composer itself: the content is
 * a composable lambda, and a composable lambda is a (Composer, Int) -> Unit function.
 */
object ComposeCalls {
    @JvmStatic
    fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A TextUnit argument, or Unspecified where the default mask leaves it out. */
    @JvmStatic
    fun unit(value: Any?, defaulted: Boolean): TextUnit = if (defaulted || value !is TextUnit) TextUnit.Unspecified else value

    /** TextAlign from a TextAlign or its packed value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    @JvmStatic
    fun align(value: Any?): TextAlign? = when (value) {
        is TextAlign -> value
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    /** TextOverflow from its packed value (1 Clip, 2 Ellipsis, 3 Visible). */
    @JvmStatic
    fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
