/*
 * Animates the given pager to page index 1, the second page.
 */
package app.documentverification

import androidx.compose.foundation.pager.PagerState

class ListScrollToStart(private val listState: PagerState) {

    suspend fun scroll() {
        listState.animateScrollToPage(1)
    }
}
