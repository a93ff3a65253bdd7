/*
 * Shows the scrollbar at full opacity, waits the system default scroll delay, then fades alpha to
 * zero. Calling run again restarts from fully opaque.
 */
package app.startup

import android.view.ViewConfiguration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay

class ScrollbarVisibilityCoroutine(
    val alpha: Animatable<Float, AnimationVector1D>
){
    suspend fun run() {
        alpha.snapTo(1f)
        delay(ViewConfiguration.getScrollDefaultDelay().toLong())
        alpha.animateTo(0f, animationSpec = scrollbarFadeOutSpec)
    }
}
