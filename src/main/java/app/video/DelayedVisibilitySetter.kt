/*
 * When shouldDelay is true, waits 300 ms and then shows the controls, title and loading states;
 * otherwise all three stay unchanged.
 */
package app.video

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedVisibilitySetter(

    shouldDelay: Boolean,
    isControlsVisible: MutableState<Boolean>,
    isTitleVisible: MutableState<Boolean>,
    isLoadingVisible: MutableState<Boolean>
) {

    if (shouldDelay) {
        delay(300L)
        isControlsVisible.value = true
        isTitleVisible.value = true
        isLoadingVisible.value = true
    }
}
