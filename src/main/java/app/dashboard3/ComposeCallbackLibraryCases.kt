package app.dashboard3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import lists.ListItemContent

// Cases of ComposeCallback that only library internals reach (the real library does this work); kept
// aside, out of the build. Kind 1 (a lazy list of ListItemContent rows) is built by no app code:
// the only "ComposeCallback(.., 1)" in the sources is Compose's own platform.ComposeCallback.

class ComposeCallbackLibraryCases(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) {
    fun invoke(p1: Any?): Any? {
        when (kind) {
        1 -> {
            val scope = p1 as LazyListScope
            val list = first as List<*>
            // An empty list adds no items to the scope.
            if (list.isNotEmpty()) {
                val firstState = second as MutableState<*>
                val secondState = third as MutableState<*>
                scope.items(list.size) { index -> ListItemContent(list, index, firstState, secondState) }
            }
            return Unit
        }
        }
        return Unit
    }
}
