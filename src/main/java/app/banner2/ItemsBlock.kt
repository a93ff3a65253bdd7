/*
 * Lazy-list item content that picks a composable by a fixed kind; the companion holds one shared
 * instance for each of kinds 0, 1 and 2.
 */
package app.banner2

import androidx.compose.runtime.Composable
import app.common2.WidgetHelper
import app.items.ItemsContent
import androidx.compose.foundation.lazy.LazyItemScope

class ItemsBlock(private val kind: Int) : ItemsContent {

    @Composable
    override fun invoke(scope: LazyItemScope ,index: Int) {
        // Any kind other than 0 or 1, including 2, renders the team loading placeholder.
        when (kind) {
            0 -> RichPushUtils.PushTemplateTimer()
            1 -> SkeletonJobItem()
            else -> WidgetHelper.TeamLoadingPlaceholder()
        }
    }

    companion object {
        @JvmField val firstItemsBlock = ItemsBlock(0)
        @JvmField val secondItemsBlock = ItemsBlock(1)
        @JvmField val thirdItemsBlock = ItemsBlock(2)
    }
}
