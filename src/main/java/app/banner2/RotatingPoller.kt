package app.banner2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

class RotatingPoller(
    private val delayMillis: Long,
    private val pagerState: PagerState,
    private val items: List<Int>
) {
    // Advances the pager to the next page forever, wrapping around after the last one.
    suspend fun run() {
        delay(delayMillis)
        while (true) {
            // items must be non-empty, since size 0 makes % throw. With 3 items, page 2 wraps to
            // 0.
            val nextIndex = (pagerState.currentPage + 1) % items.size
            pagerState.animateScrollToPage(nextIndex, animationSpec = tween(durationMillis = 2000))
            delay(delayMillis)
        }
    }
}
