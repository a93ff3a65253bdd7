/*
 * After 500 ms, sends FullCard through the fragment's onAction.
 */
package app.dashboard

import app.config.CardState
import kotlinx.coroutines.delay

suspend fun FullCardDelayAction(listFragment: BaseJobListFragment) {
    delay(500)
    listFragment.onAction.invoke(CardState.FullCard)
}
