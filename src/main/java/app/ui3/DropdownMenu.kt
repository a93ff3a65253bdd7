/*
 * Shows a menu of clickable rows in a Popup that DropdownMenuPositionProvider places. DropdownMenu
 * keeps a MutableTransitionState whose target follows `expanded`, and it composes the popup only
 * while the current or target state is true. The position provider reports the anchor and menu
 * bounds through a remembered callback. That callback stores a transform origin computed from them
 * in a state that is handed to the menu content. DropdownMenuItem passes its arguments straight to
 * DropdownMenuItemContent, which turns them into a clickable row.
 */
package app.ui3

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.material3.calculateTransformOrigin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * The position provider uses this as the vertical margin the menu keeps from the top and bottom of
 * the window.
 */
val DropdownMenuPadding = 4.dp

@Composable
fun DropdownMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    // Intrinsic maximum width makes the column as wide as its widest item needs, and vertical
    // scrolling lets a menu taller than the popup scroll instead of being cut off.
    val scrollState = rememberScrollState()
    Column(modifier = modifier.width(IntrinsicSize.Max).verticalScroll(scrollState),
        content = content)
}

@Composable
fun DropdownMenuItemContent(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit) {
    // The interaction source is remembered so the same instance survives recomposition. Because
    // indication is null, clicks draw no press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the padded area around the content also responds to
    // clicks.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .wrapContentHeight()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // All arguments are forwarded unchanged. contentPadding has no default, so every caller must
    // supply it.
    DropdownMenuItemContent(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        content = content
    )
}

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
          // The transition state starts as not expanded. When the first composition passes
          // expanded = true, the target becomes true while the current state is still false, and
          // that is enough to compose the popup.
          val expandedStates = remember { MutableTransitionState(false) }
          // The target is reassigned on every recomposition so that it always matches the latest
          // expanded argument.
          expandedStates.targetState = expanded
          // Keep the popup composed while the menu is visible or about to become visible.
          if (expandedStates.currentState || expandedStates.targetState) {
            val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
            // The density lets the provider convert the dp offset and margin into pixels.
            val density = LocalDensity.current
            // Remembering the callback keeps the same lambda instance across recompositions. Since
            // the provider's equals compares the callback, a new provider built with an unchanged
            // offset and density then compares equal to the old one.
            val onPositionCalculated = remember {
              { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
              }
            }
            Popup(
              popupPositionProvider = DropdownMenuPositionProvider(offset, density, onPositionCalculated),
              onDismissRequest = onDismissRequest,
              properties = properties
            ) {
              DropdownMenuContent(expandedStates, transformOriginState, modifier, content)
            }
          }
}
