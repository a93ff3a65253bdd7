package G4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import V.ComposeCalls

/**
 * coil's AsyncImage as the compiled-form code calls it: model, contentDescription, modifier,
 * contentScale (null = Fit), then the composer, the changed flags and the default mask.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object r {
    @JvmStatic
    fun a(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.run(composer) {
            AsyncImage(model, contentDescription, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit)
        }
}
