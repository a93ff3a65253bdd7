/*
 * Seeks the transition held in label toward the second-to-last entry of the list in scroller,
 * using the float in tabsState as the fraction. The list needs at least two entries, or indexing
 * size - 2 throws.
 */
package app.prescreen

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class TabSelectionSync(
    val label: SeekableTransitionState<NavBackStackEntry>,
    val scroller: MutableState<List<NavBackStackEntry>>,
    val tabsState: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chain = this.label
        val value = this.scroller.value
        val tabsState = value[value.size - 2]
        val progress = this.tabsState.floatValue
        chain.seekTo(progress, tabsState)
    }
}
