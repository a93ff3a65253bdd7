/*
 * Picks a window position for a popup menu relative to its anchor. It converts the dp offset and
 * margin to pixels, then tries candidate x values in an order set by the layout direction and
 * candidate y values in a fixed order, taking the first candidate that fits. Before returning, it
 * passes the anchor bounds and the resulting menu rectangle to the callback. equals and hashCode
 * cover all three properties, which lets two providers built from the same values compare equal.
 */
package app.ui3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class DropdownMenuPositionProvider(
  val contentOffset: DpOffset,
  val density: Density,
  val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {

  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize
  ): IntOffset {
    val verticalMargin = with(density) { DropdownMenuPadding.roundToPx() }
    val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
    val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

    // leftAnchorX lines the menu's left edge up with the anchor's left edge. rightAnchorX lines
    // the menu's right edge up with the anchor's right edge, with the offset mirrored.
    val leftAnchorX = anchorBounds.left + contentOffsetX
    val rightAnchorX = anchorBounds.right - contentOffsetX - popupContentSize.width
    // rightX is 0 when the anchor's right edge lies inside the window; otherwise it puts the menu
    // flush against the window's right edge.
    val rightX = if (anchorBounds.right <= windowSize.width) {
      0
    } else {
      windowSize.width - popupContentSize.width
    }
    // leftX is 0 when the anchor starts left of the window; otherwise it puts the menu flush
    // against the window's right edge.
    val leftX = if (anchorBounds.left < 0) {
      0
    } else {
      windowSize.width - popupContentSize.width
    }

    // Compute horizontal position.
    val options = if (layoutDirection == LayoutDirection.Ltr) {
      sequenceOf(
        leftAnchorX,
        rightAnchorX,
        leftX
      )
    } else {
      sequenceOf(
        rightAnchorX,
        leftAnchorX,
        rightX
      )
    }
    // If no candidate fits, for example when the menu is wider than the window, rightAnchorX is
    // used as is.
    var x = rightAnchorX
    for (option in options) {
      // A candidate fits when the whole menu lies inside the window. For example, with window
      // width 400, menu width 150 and anchor left 300 in LTR, leftAnchorX gives 300 + 150 = 450,
      // which is more than 400, so rightAnchorX is tried next.
      if (option >= 0 && option + popupContentSize.width <= windowSize.width) {
        x = option
        break
      }
    }

    // topAnchorY puts the menu below the anchor, but never closer to the window top than the
    // margin.
    val topAnchorY = maxOf(anchorBounds.bottom + contentOffsetY, verticalMargin)
    val bottomAnchorY = anchorBounds.top - contentOffsetY - popupContentSize.height
    // centerAnchorY centres the menu vertically on the anchor's top edge.
    val centerAnchorY = anchorBounds.top - popupContentSize.height / 2
    val bottomY = windowSize.height - popupContentSize.height - verticalMargin

    // Compute vertical position.
    val options2 = sequenceOf(
      topAnchorY,
      bottomAnchorY,
      centerAnchorY,
      bottomY
    )
    var y = bottomAnchorY
    for (option in options2) {
      // Unlike the x check, the y check requires the margin at both the top and the bottom of the
      // window.
      if (option >= verticalMargin &&
        option + popupContentSize.height <= windowSize.height - verticalMargin
      ) {
        y = option
        break
      }
    }

    val menuRect = IntRect(
      left = x,
      top = y,
      right = x + popupContentSize.width,
      bottom = y + popupContentSize.height
    )

    // The callback runs on every position calculation, before the offset is returned.
    onPositionCalculated(anchorBounds, menuRect)

    return IntOffset(x, y)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is DropdownMenuPositionProvider) return false

    if (contentOffset != other.contentOffset) return false
    if (density != other.density) return false
    // A lambda without its own equals compares by identity, so only the same callback instance
    // counts as equal.
    if (onPositionCalculated != other.onPositionCalculated) return false

    return true
  }

  override fun hashCode(): Int {
    var result = contentOffset.hashCode()
    result = 31 * result + density.hashCode()
    result = 31 * result + onPositionCalculated.hashCode()
    return result
  }

  override fun toString(): String {
    return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, " +
      "onPositionCalculated=$onPositionCalculated)"
  }
}
