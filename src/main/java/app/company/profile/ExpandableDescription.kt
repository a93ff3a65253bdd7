package app.company.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.ColorToken as ColorTokens
import theme.toColor
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens

/**
 * Displays a description limited to three lines until it is expanded.
 *
 * Features:
 * - Truncates long descriptions with an ellipsis (`maxLines = 3`) while [maxLinesState] is false
 * - Reports the measured line count through [lineCountState]
 * - Draws a fade over the text and shows "Read more" while [expanded] is true
 * - Shows the "Read more"/"Read less" toggle when [expanded] or [canToggle] is true
 */
@Composable
fun ExpandableDescription(
    description: String,
    maxLinesState: MutableState<Boolean>,
    lineCountState: MutableState<Int>,
    canToggle: Boolean,
    expanded: Boolean
) {
    // --- Body Text with Ellipsis Truncation ---
    // When not expanded, display a maximum of 3 lines.
    Column(
        modifier = Modifier.padding(12.dp),
    ) {
        Box {

            Text(
                text = description,
                color = ColorTokens.FOREGROUND.toColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (maxLinesState.value) Int.MAX_VALUE else 3,

                // === Line count callback ===
                // This callback is triggered when the text layout is measured.
                onTextLayout = { lineCountState.value = it.lineCount },
                style = TypographyTokens.styleOf(TypeScale.BODY_2)
            )

            // The fade fills the text box only. It goes from transparent at the top to white at
            // the bottom.
            if (expanded) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    ColorTokens.WHITE.toColor()
                                )
                            )
                        )
                )
            }

        }

        // --- “Read more / Read less” toggle ---
        if (expanded || canToggle) {
            Spacer(Modifier.height(8.dp))
            // The label depends only on expanded, not on maxLinesState. A click changes the label
            // only if the caller updates expanded.
            Text(
                text = if (expanded) "Read more" else "Read less",
                style = TypographyTokens.styleOf(TypeScale.SUBTITLE_4),
                color = ColorTokens.PRIMARY.toColor(),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable {
                        // Flips between the 3-line limit and unlimited lines. That relayout
                        // reports a new lineCountState.
                        maxLinesState.value = !maxLinesState.value
                    }
                    .padding(
                        top = 4.dp,
                        bottom = 4.dp
                    )
            )
        }
    }


}
