package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import V.ComposeCalls
import app.jobs.ui2.AppUiHelpers
import com.lanletra.recruiter.base.enums.RecruiterRoute

/** The chip icon's click: hands the icon's last position ([iconOffset]) to [onIconClick]. */
class ChipIconClick(
    @Suppress("unused") private val kind: Int,
    private val iconOffset: MutableState<Any?>,
    private val onIconClick: ((Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onIconClick?.invoke(iconOffset.value)
    }
}

/** Recomposes IconTextChip with the (resolved) arguments of its last pass. */
class IconTextChipRestart(
    private val icon: Int?,
    private val text: String,
    private val background: Long,
    private val textStyle: TextStyle,
    private val onIconClick: ((Any?) -> Unit)?,
    private val onTextClick: ((Any?) -> Unit)?,
    private val flags: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUiHelpers.IconTextChip(icon, text, background, textStyle, onIconClick, onTextClick, composer, flags or 1, defaults)
    }
}

/**
 * A click that changes a Boolean [state], selected by [kind]: 24 opens (true), 25 toggles, and
 * 22, 23 and 26 close (false) the sheet or section the state stands for.
 */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            24 -> true
            25 -> !(state.value as Boolean)
            else -> false
        }
    }
}

/**
 * The tooltip field's body: a checkbox with [title] and [description], an info icon whose
 * position and size are kept in [anchorOffset] and [anchorSize], and, while [tooltipVisible] holds,
 * a tooltip under the field with the description and a "Got it" button ([onTooltipDismiss]).
 */
class TooltipContent(
    private val selected: Boolean?,
    private val title: String?,
    private val enabled: Boolean,
    private val description: String?,
    private val onValueChange: (Any?) -> Unit,
    private val tooltipVisible: kotlin.jvm.internal.Ref.BooleanRef,
    private val anchorSize: MutableState<Any?>,
    private val anchorOffset: MutableState<Any?>,
    private val onTooltipDismiss: () -> Unit
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = selected == true, onCheckedChange = { onValueChange(it) }, enabled = enabled)
            Column(modifier = Modifier.weight(1f)) {
                if (title != null) Text(title)
                if (description != null) Text(description)
            }
            Icon(
                Icons.Filled.Info,
                contentDescription = "Info",
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    anchorSize.value = coordinates.size
                    anchorOffset.value = coordinates.positionInRoot()
                }
            )
        }
        if (tooltipVisible.element) {
            val size = anchorSize.value as? IntSize ?: IntSize.Zero
            Popup(offset = IntOffset(0, size.height), onDismissRequest = onTooltipDismiss) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(description ?: title ?: "")
                    TextButton(onClick = onTooltipDismiss) { Text("Got it") }
                }
            }
        }
    }
}

/** Recomposes TooltipField with the arguments of its last pass. */
class TooltipFieldRestart(
    private val selected: Boolean?,
    private val showToolTip: kotlinx.coroutines.flow.MutableStateFlow<*>,
    private val title: String?,
    private val description: String?,
    private val enabled: Boolean,
    private val onValueChange: (Any?) -> Unit,
    private val onTooltipDismiss: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUiHelpers.TooltipField(selected, showToolTip, title, description, enabled, onValueChange, onTooltipDismiss, composer, flags or 1)
    }
}

/**
 * The top bar's action: a notifications button ([onActionClick]) that shows [badgeCount] in a
 * badge while [showBadge] holds.
 */
class TopBarActions(
    @Suppress("unused") private val route: RecruiterRoute,
    private val showBadge: Boolean,
    private val badgeCount: Int,
    private val onActionClick: (() -> Unit)?
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        IconButton(onClick = { onActionClick?.invoke() }) {
            if (showBadge) {
                BadgedBox(badge = { Badge { Text(badgeCount.toString()) } }) {
                    Icon(Icons.Filled.Notifications, contentDescription = "Notifications")
                }
            } else {
                Icon(Icons.Filled.Notifications, contentDescription = "Notifications")
            }
        }
    }
}
