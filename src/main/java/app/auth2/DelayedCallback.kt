/*
 * Waits 300 ms, then calls b() on the handle cast to v0_2 if it is non-null.
 */
package app.auth2

import androidx.compose.ui.focus.FocusManager
import R0.v0_2
import kotlinx.coroutines.delay

suspend fun delayedCallback(handle: FocusManager?) {
    delay(300L)
    (handle as v0_2?)?.b()
}
