package app.dispatch2

import kotlinx.coroutines.delay

/**
 * Passes the state's timestamp to [callback] after [interval] ms, then every 10 seconds.
 */
suspend fun pollingCoroutine(
    interval: Int,
    callback: (Long) -> Unit,
    state: GtmUiState,
): Nothing {
    var iterationNumber = 0
    while (true) {
        // Only the first wait uses interval. With interval 3000, the callback runs at 3 s, 13 s,
        // 23 s and so on.
        val effectiveDelay = if (iterationNumber > 0) 10_000L else interval.toLong()
        delay(effectiveDelay)
        callback((state as GtmLoadedState).timestamp)
        iterationNumber++
    }
}
