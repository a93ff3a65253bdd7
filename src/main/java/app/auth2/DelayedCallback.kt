package app.auth2

import R0.d1_2
import R0.v0_2
import kotlinx.coroutines.delay

suspend fun delayedCallback(handle: d1_2?) {
    delay(300L)
    (handle as v0_2?)?.b()
}
