package jd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource

/**
 * A vector drawable loaded for the compiled-form code: [j] loads the resource with the current
 * context's theme; the result's [VectorEntry.a] is the ImageVector.
 */
@Suppress("ClassName")
object VectorResourceCalls {
    @JvmStatic fun j(id: Int, composer: Composer): VectorEntry {
        val context = composer.consume(LocalContext)
        return VectorEntry(ImageVector.vectorResource(context.theme, context.resources, id))
    }

    /** Modifier.rotate. */
    @Suppress("FunctionName")
    @JvmStatic fun Z(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}

/** A loaded vector drawable: [a] is the image. */
class VectorEntry(@JvmField val a: ImageVector)
