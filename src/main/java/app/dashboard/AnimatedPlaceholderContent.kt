/*
 * Defines the placeholder layouts shown while content loads and draws the selected one. Render, an
 * extension on AnimatedVisibilityScope, builds a white, full-size, padded, vertically scrollable
 * column with 16dp gaps between items. The column is filled with a fixed number of shimmer items
 * chosen by the enum constant.
 */
package app.dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import cards.JobCardShimmer
import placeholders.EmptyShimmer
import rows.LoadingRowShimmer
import o6.UiHelper

enum class AnimatedPlaceholderContent {
  JOB_CARD_SHIMMER,
  LOADING_ROW_SHIMMER,
  PAGE_SHIMMER,
  EMPTY_SHIMMER;
  
  @Composable
  fun AnimatedVisibilityScope.Render() {
    Column(
          modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          horizontalAlignment = Alignment.Start
    ) {
      // The qualified this is needed because inside the Column lambda the receiver is the column
      // scope, and inside Render a plain this means the AnimatedVisibilityScope.
      when (this@AnimatedPlaceholderContent) {
        JOB_CARD_SHIMMER -> repeat(5) { JobCardShimmer() }
        LOADING_ROW_SHIMMER -> repeat(5) { LoadingRowShimmer() }
        // PAGE_SHIMMER draws the UiHelper page placeholder above six job card shimmers, while the
        // other three cases draw five of a single item.
        PAGE_SHIMMER -> {
          UiHelper.placeholderPage()
          repeat(6) { JobCardShimmer() }
        }
        EMPTY_SHIMMER -> repeat(5) { EmptyShimmer() }
      }
    }
  }
}
