package ec

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import viewmodels.SessionViewModel

/**
 * The splash screen's animation effect: waits for the logo's entry, marks the animation finished
 * (the logo shows), holds it for a moment and then ends the splash through [onSplashEnded]. The
 * scope, view model and random-start flag are the screen's, captured with it.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class SplashAnimationEffect(
    private val scope: CoroutineScope,
    private val animationFinished: MutableState<*>,
    private val splashViewModel: SessionViewModel,
    private val onSplashEnded: () -> Unit,
    private val randomStart: MutableState<*>,
    private val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        delay(ENTRY_MILLIS)
        (animationFinished as MutableState<Any?>).value = true
        delay(HOLD_MILLIS)
        onSplashEnded()
    }

    override fun invoke(receiver: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(receiver, continuation)

    private companion object {
        const val ENTRY_MILLIS = 300L
        const val HOLD_MILLIS = 1000L
    }
}
