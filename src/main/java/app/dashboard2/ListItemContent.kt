/*
 * Draws a job card placeholder for each lazy list item, ignoring the item's scope and index.
 */
package app.dashboard2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.state.StringResources

object ListItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when changed and 0x81 equals 128 while skipping; for example, 128 skips but
        // 129 draws.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            StringResources.jobCardPlaceholder(
                0,
                composer,
            )
        }
    }
}
