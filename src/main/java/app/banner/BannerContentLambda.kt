/*
 * Draws the banner image with a close button in its top-end corner, inside a constraint layout.
 * The expanded state is shared with the caller: becoming visible sets it, and clicking the image
 * clears it after calling onClick. The close button appears only while that state is set and the
 * image has loaded.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImagePainter

@Composable
internal fun ConstraintLayoutScope.BannerContentLambda(
  visibleState: State<Boolean>,
  painter: AsyncImagePainter,
  onClick: () -> Unit,
  expanded: MutableState<Boolean>,
  onAction: () -> Unit,
) {
  // Switch to the intent banner as soon as the banner is flagged visible.
  LaunchedEffect(visibleState.value) {
    // A change back to false does nothing here, so only an image click collapses the banner.
    if (visibleState.value) {
      expanded.value = true
    }
  }
  // Only the close button is constrained; the image keeps the default placement at the parent's
  // top start, so the button overlays its corner.
  val (ref) = createRefs()
  Image(
    painter = painter,
    contentDescription = "",
    modifier = Modifier.height(160.dp)
      .fillMaxWidth()
      .clickable {
        onClick()
        expanded.value = false
      },
    contentScale = ContentScale.FillWidth,
  )
  Box(
    modifier = Modifier.constrainAs(ref) {
      top.linkTo(parent.top)
      end.linkTo(parent.end)
    }
      .padding(horizontal = 3.dp),
  ) {
    AnimatedVisibility(
      visible = expanded.value && painter.state is AsyncImagePainter.State.Success,
    ) {
      IconButton(onClick = onAction) {
        Icon(Icons.Filled.Close, contentDescription = null)
      }
    }
  }
}
