package app.documentverification

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Steps the progress up to completion, then clears the loading flag and sets the done flag
internal suspend fun animateProgress(progress: MutableFloatState, isLoadingState: MutableState<Boolean>, isDoneState: MutableState<Boolean>) {
    val steps = 100
    val delayTime = 10L
    delay(delayTime)
    for (i in 1..steps) {
        // Each step adds 0.01, so 100 steps at 10 ms take about one second.
        progress.floatValue = i.toFloat() / steps
        // The last step skips its delay because the 100 ms pause follows.
        if (i < steps) delay(delayTime)
    }
    progress.floatValue = 1.0f
    delay(100) // Brief pause at 100%
    isLoadingState.value = false
    isDoneState.value = true
}
