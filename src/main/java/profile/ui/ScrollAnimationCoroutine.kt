/*
 * Animates a ScrollState with a spring so that its position ends at 100 dp, after a 300 ms pause,
 * and only when isEnabled is true at the start.
 */
package profile.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

suspend fun scrollAnimationCoroutine(
    listState: ScrollState,
    density: Density,
    isEnabled: MutableState<Boolean>
) {
    if (!isEnabled.value) return  // Exit coroutine if condition is not met
    yield()
    delay(300)
    val sectionTotalHeightInPx = with(density) { (100.dp).roundToPx() }
    // For example, at density 2, 100 dp is 200 px; from value 50 the scroll moves forward by 150,
    // and from 260 it moves back by 60.
    val offset =
        sectionTotalHeightInPx - listState.value
    listState.animateScrollBy(offset.toFloat(), animationSpec = spring())
}
