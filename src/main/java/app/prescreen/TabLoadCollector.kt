/*
 * Drives a predictive back gesture over a stack of tabs. When more than one entry exists, it
 * resets the progress to zero and prepares the top entry and the one below it for a transition. It
 * then feeds each back event to a TabStateFlowCollector, which marks the gesture pending and
 * copies its progress. On normal completion it clears the pending flag and pops the top entry; on
 * cancellation it only clears the flag.
 */
package app.prescreen

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class TabLoadCollector(
    val progress: ComposeNavigator,
    val tabsState: MutableState<List<NavBackStackEntry>>,
    val pagerState: MutableFloatState,
    val pending: MutableState<Boolean>
) : suspend (Flow<BackEventCompat>) -> Unit {

    override suspend fun invoke(backEvents: Flow<BackEventCompat>) {
        var prescreeningTab: NavBackStackEntry? = null
        if (tabsState.value.size > 1) {
            pagerState.floatValue = 0f
            prescreeningTab = tabsState.value.lastOrNull()!!
            progress.prepareForTransition(prescreeningTab)
            val previousTab = tabsState.value[tabsState.value.size - 2]
            progress.prepareForTransition(previousTab)
        }
        try {
            val builder = TabStateFlowCollector(tabsState, pending, pagerState, 0)
            backEvents.collect(builder)
            if (tabsState.value.size > 1) {
                pending.value = false
                progress.popBackStack(prescreeningTab!!, false)
            }
        } catch (error: CancellationException) {
            if (tabsState.value.size > 1) {
                pending.value = false
            }
        }
    }
}
