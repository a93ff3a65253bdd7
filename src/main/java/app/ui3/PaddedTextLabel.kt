/*
 * Draws the given painter as a square image that is padding dp on each side.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class PaddedTextLabel(
  val text: Painter,
  val padding: Float
) : @Composable (String) -> Unit {
  @Composable
  override fun invoke(it: String) {
    val innerModifier = Modifier.size(padding.dp)
    // With a null content description, accessibility services are given no text for this image.
    Image(text, null, innerModifier)
  }
}
