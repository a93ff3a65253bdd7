package app.dispatch2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Sets [isPaused] after a short wait unless the user interacts; once it is set,
// advances the pager to the next page every three seconds, wrapping around.
internal suspend fun runCarouselPagerLoop(
    pagerState: PagerState,
    pageCount: Float,
    isPaused: MutableState<Boolean>,
    isInteracting: MutableState<Boolean>
) {
    // After setting isPaused this returns, so it must be relaunched to start scrolling.
    if (!isPaused.value) {
        if (!isInteracting.value) {
            delay(1000L)
            isPaused.value = true
        }
    } else {
        delay(3000L)
        while (true) {
            // For example, pageCount 4.0 at page 3 wraps to 0. A pageCount below 1 truncates to 0
            // and throws ArithmeticException.
            val nextPage = (pagerState.currentPage + 1) % pageCount.toInt()
            pagerState.animateScrollToPage(nextPage)
            delay(3000L)
        }
    }
}
