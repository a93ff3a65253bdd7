/*
 * Bundles the arguments for one of four composable renderings and picks which to draw from kind
 * when invoked. The secondary constructors fix kind at 1 or 2 and place their arguments into data
 * and extra, and each branch casts those back to the types it needs, so a kind that does not match
 * its arguments fails with a ClassCastException during composition. flag means something different
 * in each branch. Branches 0, 1 and 2 emit UI and return Unit, while the last branch emits nothing
 * and returns a Color chosen from flag and focus.
 */
package app.company.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cards.DetailsCard
import colors.FieldColors
import com.bumptech.glide.e
import details.DetailsState
import iconcache.eyeIconCache
import icons.changeDocumentIcon
import theme.ColorToken
import theme.buttonIconTint
import theme.buttonLabelStyle
import theme.buttonTextColor
import theme.colorOf
import app.ui.typography.TypeScale as TypographyToken
import app.ui.typography.textStyleOf
import vectors.actionIcon

class ProfileLambda(
    private val kind: Int,
    private val data: Any?,
    private val extra: Any?,
    private val flag: Boolean
) {
    /**
     * Kind 1: the DetailsState goes into data and onChange into extra, and branch 1 hands both to
     * DetailsCard together with flag.
     */
    constructor(state: DetailsState, onChange: (Any?) -> Unit, flag: Boolean) : this(1, state, onChange, flag)

    /**
     * Kind 2: the order is swapped, so onClick lands in data and text in extra; branch 2 reads
     * them in that order, and changing this order would break both of its casts.
     */
    constructor(text: String, onClick: () -> Unit, flag: Boolean) : this(2, onClick, text, flag)

    // kind 0: options sheet, 1: details list item, 2: button content, otherwise: field color
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any): Any {
        // Kind 0 and any kind other than 1 or 2 can only be reached through the primary
        // constructor.
        return when (kind) {
            0 -> {
                // Kind 0 expects data and extra to both be () -> Unit callbacks: data drives the
                // first entry, and extra drives the second, which is shown only when flag is true.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                ) {
                    M3Text(
                        text = "Options",
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = colorOf(ColorToken.MUTED_FOREGROUND),
                        style = textStyleOf(TypographyToken.SUBTITLE_3)
                    )
                    // Uses the ImageVector stored in eyeIconCache when it is non-null; otherwise
                    // it builds the vector, and the also block stores it so later compositions
                    // skip rebuilding the paths.
                    val eyeIcon = eyeIconCache ?: ImageVector.Builder(
                        name = "Eye",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(2.062f, 12.348f)
                            arcToRelative(1f, 1f, 0f, false, true, 0f, -0.696f)
                            arcToRelative(10.75f, 10.75f, 0f, false, true, 19.876f, 0f)
                            arcToRelative(1f, 1f, 0f, false, true, 0f, 0.696f)
                            arcToRelative(10.75f, 10.75f, 0f, false, true, -19.876f, 0f)
                        }
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            // Moves to (12, 12), then 3 left to (9, 12), and draws two half arcs
                            // of radius 3 to (15, 12) and back, closing a circle centred at (12,
                            // 12).
                            moveTo(12f, 12f)
                            moveToRelative(-3f, 0f)
                            arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
                            arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
                        }
                    }.build().also { eyeIconCache = it }
                    // Passes the icon, the label, the data callback and null to e; the cast
                    // requires data to be a function and throws otherwise.
                    e(eyeIcon, "Preview", data as () -> Unit, null)
                    // When flag is true, a divider and a second entry wired to extra are added.
                    if (flag) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 6.dp),
                            thickness = 1.dp,
                            color = colorOf(ColorToken.BORDER)
                        )
                        e(changeDocumentIcon, "Change document", extra as () -> Unit, null)
                    }
                }
                Unit
            }
            1 -> {
                val state = data as DetailsState
                // Each collectAsState subscribes to one of the state's flows while this
                // composition is active, so a change in any of them recomposes the card with fresh
                // values.
                val title = state.title.collectAsState().value
                val subtitle = state.subtitle.collectAsState().value
                val description = state.description.collectAsState().value
                val caption = state.caption.collectAsState().value
                val label = state.label.collectAsState().value
                val tags = state.tags.collectAsState().value
                val isSelected = state.isSelected.collectAsState().value
                val isEnabled = state.isEnabled.collectAsState().value
                // Arguments are positional: label comes before caption and description, and
                // isEnabled before tags and isSelected, unlike the collection order above, so
                // edits must follow DetailsCard's parameter order.
                DetailsCard(
                    title,
                    subtitle,
                    label,
                    caption,
                    description,
                    isEnabled,
                    tags,
                    isSelected,
                    extra as (Any?) -> Unit,
                    flag
                )
                Unit
            }
            2 -> {
                // The label comes from extra, because the kind 2 constructor swaps its arguments.
                Text(
                    text = extra as String,
                    modifier = Modifier.semantics { },
                    color = buttonTextColor,
                    style = MaterialTheme.typography.buttonLabelStyle()
                )
                // With flag true, the trailing icon is a drawable resource with no click handler;
                // with flag false, it is actionIcon and runs the data callback when tapped.
                if (flag) {
                    // A size of 28 dp minus this padding leaves 14 dp wide (28 - 6 - 8) by 20 dp
                    // high (28 - 4 - 4) for the painter.
                    Icon(
                        painter = painterResource(2131231540),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(28.dp)
                            .padding(start = 6.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                        tint = buttonIconTint
                    )
                } else {
                    // clickable comes before padding, so the whole 28 dp box is the touch target
                    // and the unbounded 14 dp ripple spans its width, while the icon gets 16 dp
                    // after the 6 dp inset; remember keeps one interaction source across
                    // recompositions.
                    Icon(
                        imageVector = actionIcon,
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(
                                indication = ripple(bounded = false, radius = 14.dp),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = data as () -> Unit
                            )
                            .padding(6.dp),
                        tint = buttonIconTint
                    )
                }
                Unit
            }
            else -> {
                // In the last branch, data must be FieldColors and extra the field's
                // MutableInteractionSource, and flag acts as the enabled state.
                val colors = data as FieldColors
                val interactionSource = extra as MutableInteractionSource
                val focused by interactionSource.collectIsFocusedAsState()
                // Disabled wins over focus: flag false gives disabledColor even while focused, and
                // flag true picks focusedColor or unfocusedColor by the tracked focus state.
                val color = if (!flag) {
                    colors.disabledColor
                } else if (focused) {
                    colors.focusedColor
                } else {
                    colors.unfocusedColor
                }
                // The chosen Color is returned as Any, so callers must cast the result back to
                // Color.
                val colorState = rememberUpdatedState(color)
                colorState.value
            }
        }
    }
}
