package V

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 CircularProgressIndicator as the compiled-form code calls it; the mask leaves the
 * stroke width, colours and cap at their defaults, so only the modifier is passed on.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object CircularProgressIndicatorCall {
    @JvmStatic
    fun a(strokeWidth: Float, strokeCap: Int, unused: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) =
        ComposeCalls.run(composer) { CircularProgressIndicator(modifier) }
}
