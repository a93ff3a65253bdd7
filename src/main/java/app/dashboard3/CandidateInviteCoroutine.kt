/*
 * Runs the given UI action once, after suspending for 500 milliseconds.
 */
package app.dashboard3

import app.dashboard.UiActionInvoker
import kotlinx.coroutines.delay

class CandidateInviteCoroutine(private val invoker: UiActionInvoker) {

    suspend operator fun invoke() {
        delay(500L)
        invoker()
    }
}
