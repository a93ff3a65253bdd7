/*
 * Wraps Modifier.border and stringResource as static calls. The border pair take the width as a
 * plain Float turned into Dp. The string pair read a resource inside ComposeCalls.run and pass the
 * text out through a local.
 */
package r4

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import V.ComposeCalls

/** Modifier.border and stringResource under the names the compiled-form code uses. */
@Suppress("ClassName", "FunctionName")
object t_2 {
    /** border(width.dp, color, shape). */
    @JvmStatic
    fun m(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(Dp(width), color, shape)

    /** [m] with a packed color. */
    @JvmStatic
    fun m(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)

    /** stringResource(id). */
    @JvmStatic
    fun K(id: Int, composer: Composer): String {
        // Starts empty, so "" is returned if the block does not run.
        var text = ""
        ComposeCalls.run(composer) { text = stringResource(id) }
        return text
    }

    /** stringResource(id, *formatArgs). */
    @JvmStatic
    fun L(id: Int, formatArgs: Array<Any?>, composer: Composer): String {
        var text = ""
        // Null format arguments become the text "null", so [null, 3] is passed on as ["null", 3].
        ComposeCalls.run(composer) { text = stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }
        return text
    }
}
