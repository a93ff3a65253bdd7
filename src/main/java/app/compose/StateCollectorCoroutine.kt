/*
 * Waits for a press in a pointer scope, consumes it and hands its position to block. It then
 * awaits a release on the main pass and consumes it when one is returned.
 */
package app.compose

import gestures.GestureAwaits
import geometry.PointerOffset
import pointer.PointerPass
import pointer.PointerScope
import taps.TapAwaits

class StateCollectorCoroutine(private val block: (PointerOffset) -> Unit) : suspend (PointerScope) -> Unit {
        override suspend fun invoke(scope: PointerScope) {
            val r1 = TapAwaits.awaitPress(scope)

            r1.consume()

            block(
                PointerOffset(
                    r1.position
                )
            )

            GestureAwaits.awaitRelease(scope, PointerPass.Main)?.consume()
        }

}
