/*
 * Shows a clickable banner image that switches between two remote sources, offset from the top by
 * a caller-set height. A shared visibility flow feeds the content composable, which can change the
 * expanded flag, and that flag picks which URL the painter loads.
 */
package app.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide flag: setting it true makes every banner collecting it switch to its expanded
 * image.
 */
val bannerVisibility = MutableStateFlow(false)

@Composable
fun showBanner(
  bannerIntentUrl: String,
  bannerUrl: String,
  bannerHeight: Float,
  show: Boolean,
  dismissed: Boolean,
  onClick: () -> Unit,
  onShown: () -> Unit,
) {
  // Remembered without a key, so a later change to dismissed does not reset it.
  val expanded = remember {
    mutableStateOf(dismissed)
  }
  val visibleState = bannerVisibility.collectAsState()
  val painter = if (expanded.value) {
    rememberAsyncImagePainter(
      model = ImageRequest.Builder(LocalContext.current)
        .data(bannerIntentUrl)
        .decoderFactory(GifDecoder.Factory())
        .allowHardware(false)
        .build(),
    )
  } else {
    rememberAsyncImagePainter(
      model = ImageRequest.Builder(LocalContext.current)
        .data(bannerUrl)
        .decoderFactory(GifDecoder.Factory())
        .allowHardware(false)
        .build(),
    )
  }
  ConstraintLayout(
    modifier = Modifier.padding(
      start = 16.dp,
      top = bannerHeight.dp,
      end = 16.dp,
    ),
  ) {
    BannerContentLambda(
      visibleState = visibleState,
      painter = painter,
      onClick = onClick,
      expanded = expanded,
      onAction = onShown,
    )
  }
}
