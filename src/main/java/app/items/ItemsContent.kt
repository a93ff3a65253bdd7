package app.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The item content of a lazy list's `items(count)`: draws the item at [index]. */
interface ItemsContent {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int)
}
