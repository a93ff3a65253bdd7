package app.di2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Library members (Compose resources, kotlin stack traces) under the name their callers use. */
object MiscUtils {

    @JvmStatic
    @Composable
    fun loadVectorPainter(@DrawableRes id: Int): Painter = painterResource(id)

    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String = throwable.stackTraceToString()
}
