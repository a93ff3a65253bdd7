/*
 * Draws a rounded white box with a border around the supplied field content, and overlays a label
 * that slides and fades in while the text state is empty. The border's thickness comes from the
 * expanded state and its colour from the color state, so a change to either recomposes the box
 * with the new stroke.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BorderedTextFieldContent(
  val borderWidth: Float,
  val expanded: MutableState<Boolean>,
  val color: State<Color>,
  val textState: MutableState<String>,
  val label: String
) : @Composable (@Composable () -> Unit) -> Unit {

  @Composable
  override fun invoke(content: @Composable () -> Unit) {
    // An expanded field gets a 2dp stroke and a collapsed one gets 1dp.
    val strokeWidth = if (expanded.value) 2.dp else 1.dp
    val strokeColor = color.value
    // The corner radius is half of borderWidth read as dp, so borderWidth 40 gives 20dp corners.
    val cornerRadius = (borderWidth / 2).dp
    // The border and background are drawn before the 16dp horizontal padding, so the padding
    // insets the content inside the drawn shape.
    val innerModifier = Modifier
      .border(strokeWidth, strokeColor, RoundedCornerShape(cornerRadius))
      .background(Color.White, RoundedCornerShape(cornerRadius))
      .clip(RoundedCornerShape(cornerRadius))
      .padding(start = 16.dp, end = 16.dp)
      .clip(RoundedCornerShape(cornerRadius))
    Box(innerModifier, contentAlignment = Alignment.CenterStart) {
      // Content is placed first and the label after it, so the label draws on top of it. Both
      // offset lambdas return fullWidth, so the label enters from one full width to its right and
      // leaves the same way.
      content()
      // The label is shown only while the field is empty.
      AnimatedVisibility(
        visible = textState.value.isEmpty(),
        enter = slideInHorizontally(initialOffsetX = remember { { fullWidth: Int -> fullWidth } }) + fadeIn(),
        exit = slideOutHorizontally(targetOffsetX = remember { { fullWidth: Int -> fullWidth } }) + fadeOut()
      ) {
        Text(label)
      }
    }
  }
}
