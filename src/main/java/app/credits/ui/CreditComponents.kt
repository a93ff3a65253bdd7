/*
 * Provides small Compose building blocks shared by the credit screens: a ripple-free click
 * modifier, a loading placeholder, the main action button and a counter text. Each piece is
 * stateless apart from the interaction source that the click modifier remembers. The caller owns
 * all behaviour through its lambdas and flags. PrimaryButton takes its loading state from the
 * caller and does not clear it itself.
 */
package app.credits.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Click handling without the ripple, for text links such as "Transaction History". */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each modified element its own remembered interaction source. A null
    // indication removes the ripple but still handles the tap.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** Centered spinner shown while the credit balance loads. */
@Composable
fun ProgressIndicatorPlaceholder() {
    // The 40.dp vertical padding holds some height for the spinner while the content loads.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The credit sheets' main button: an optional [icon] before the [text]; while [isLoading] a
 * spinner stands in for the content and taps are ignored.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    icon: Painter?,
    text: String,
    height: Dp,
    fontSize: TextUnit,
    onClick: () -> Unit,
    isLoading: Boolean
) {
    // The button stays enabled while loading and keeps its normal colours; the lambda simply drops
    // taps until isLoading is false.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.height(height),
        shape = RoundedCornerShape(6.dp)
    ) {
        if (isLoading) {
            // White 20.dp spinner, so it fits inside the button height the caller gives.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without an icon the row holds only the text, and no 8.dp gap is added.
                if (icon != null) {
                    Image(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp))
                }
                Text(text = text, fontSize = fontSize, color = Color.White)
            }
        }
    }
}

/** A counter figure: [label] then [count], with the line height given in sp. */
@Composable
fun CounterText(label: String, count: String, lineHeight: Int, modifier: Modifier, style: TextStyle) {
    // The label and count are joined with no separator, so any spacing must be in the strings. For
    // example, "" and " 12,345" give " 12,345". A lineHeight of 38 becomes 38.sp and replaces the
    // style's line height.
    Text(
        text = label + count,
        modifier = modifier,
        style = style.copy(lineHeight = lineHeight.sp)
    )
}
