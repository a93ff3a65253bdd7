/*
 * Lays out each item as a Text inside its own wrap-sized Box for use in a FlowRow. Each item
 * carries its annotated string, a flag that picks rounded corners, and a background colour. Every
 * item shares the same base modifier, overflow, soft-wrap setting, style and layout callback.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
class FlowRowTextContent(
    val items: ArrayList<Pair<AnnotatedString, Pair<Boolean, Color>>>,
    val modifier: Modifier,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val style: TextStyle
) : @Composable FlowRowScope.() -> Unit {
  @Composable
  override fun invoke(scope: FlowRowScope) {

    items.forEach {
      Box(Modifier.wrapContentSize()) {
        // Highlighted items get rounded corners.
        val cornerShape = RoundedCornerShape(if (it.second.first) 3.dp else 0.dp)
        // The clip comes before the background, so the colour fills the rounded shape. The shared
        // modifier is the base of every item's modifier.
        val innermostModifier = modifier.clip(cornerShape).background(it.second.second)
        // Setting maxLines to Int.MAX_VALUE places no limit on the number of lines.
        Text(
            it.first,
            innermostModifier,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = Int.MAX_VALUE,
            onTextLayout = onTextLayout,
            style = style
        )
      }
    }
  }
}
