/*
 * Animates the given pager to its last page, whose index is pageCount minus one.
 */
package app.documentverification

import androidx.compose.foundation.pager.PagerState

class ListScrollLoader(private val listState: PagerState) {

    suspend fun load() {
        val lastIndex = listState.pageCount - 1
        listState.animateScrollToPage(lastIndex)
    }
}
