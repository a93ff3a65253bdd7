/*
 * Shows one of two rows depending on index. Row 0 shows DeactivateButtons and any other index
 * shows TeamSummary. Each row calls onNavigate with fixed codes and uses MenuActionHandler
 * instances that share isLoading.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LazyItemScope.DeactivateItemContent(
    index: Int,
    onNavigate: (Int) -> Unit,
    isLoading: MutableState<Boolean>,
) {
    when (index) {
        0 -> {
            DeactivateButtons({ onNavigate(17) }, { onNavigate(18) }, MenuActionHandler(9, isLoading, onNavigate))
        }

        else -> {
            TeamSummary({ onNavigate(19) }, { onNavigate(20) }, MenuActionHandler(10, isLoading, onNavigate), MenuActionHandler(11, isLoading, onNavigate))
        }
    }
}
