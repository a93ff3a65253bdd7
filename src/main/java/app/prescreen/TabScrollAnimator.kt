/*
 * Moves a seekable transition from a gesture offset. A positive offset seeks to that fraction
 * toward the current target state, and exactly zero animates to currentTab; a negative offset does
 * nothing.
 */
package app.prescreen

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class TabScrollAnimator(
    val offset: Float,
    val scroller: SeekableTransitionState<NavBackStackEntry>,
    val currentTab: NavBackStackEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chain = this.offset
        val jobChats = this.scroller
        if (chain > 0f) {
            val value = jobChats.targetState
            jobChats.seekTo(chain, value)
        }
        if (chain == 0f) {
            jobChats.animateTo(currentTab)
        }
    }
}
