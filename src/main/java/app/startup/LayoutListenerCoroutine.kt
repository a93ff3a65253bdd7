/*
 * Emits the receiver view on every global layout pass of the given observer. The listener is
 * registered when collection starts and removed when the flow closes, and trySend never suspends
 * the callback.
 */
package app.startup

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.globalLayouts(observer: ViewTreeObserver): Flow<View> = callbackFlow {

    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        trySend(this@globalLayouts)
    }

    with(observer) {
        addOnGlobalLayoutListener(listener)
    }

    awaitClose {
        with(observer) {
            removeOnGlobalLayoutListener(listener)
        }
    }
}
