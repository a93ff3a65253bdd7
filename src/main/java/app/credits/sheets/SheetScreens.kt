/*
 * Draws the bodies and divider of the credit sheets in Compose from their parameters alone, with
 * no shared state. The two public screens differ only in the colour they pass to one private text
 * column. A row places an optional image beside the message text. The divider class draws a dashed
 * line sized by the modifier it is given.
 */
package app.credits.sheets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors

/**
 * The bodies of the generic sheets (ErrorBottomSheet, MessageBottomSheet, InfoBottomSheet):
 * a message, with a description and a footer under it; blank parts are left out.
 */
@Composable
fun ErrorScreen(message: String, description: String, footer: String) {
    // Only the message takes the error colour; the description and footer keep the colours that
    // SheetText fixes for them.
    SheetText(message, description, footer, AppColors.errorColor)
}

/**
 * Same layout as ErrorScreen, with the message in the primary text colour.
 */
@Composable
fun MessageScreen(message: String, description: String, footer: String) {
    SheetText(message, description, footer, AppColors.textPrimary)
}

/**
 * The message is always drawn, even when blank. The description and footer are dropped when
 * isNotBlank fails, so whitespace-only text counts as absent too.
 */
@Composable
private fun SheetText(message: String, description: String, footer: String, messageColor: androidx.compose.ui.graphics.Color) {
    // spacedBy puts 12.dp only between children that are present, so a skipped description or
    // footer leaves no empty gap.
    Column(
        Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(message, color = messageColor, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        if (description.isNotBlank()) {
            Text(description, color = AppColors.bodyText, fontSize = 14.sp)
        }
        if (footer.isNotBlank()) {
            Text(footer, color = AppColors.secondaryText, fontSize = 12.sp)
        }
    }
}

/**
 * InfoBottomSheet's message: the image (when there is one) beside the message, and the info line
 * under the message when given.
 */
@Composable
fun MessageBox(imageResId: Int?, message: String, info: String?) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an image the column starts at the row's start, because spacedBy adds no 12.dp
        // gap before a lone child.
        if (imageResId != null) {
            // The null content description makes accessibility services skip the image as
            // decorative.
            Image(painterResource(imageResId), contentDescription = null, modifier = Modifier.size(40.dp))
        }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(message, color = AppColors.textPrimary, fontSize = 14.sp)
            // Unlike SheetText, this checks only for null, so an empty or blank info string still
            // takes a line.
            if (info != null) {
                Text(info, color = AppColors.secondaryText, fontSize = 12.sp)
            }
        }
    }
}

/** Divider lines of the sheets. */
class Dividers {
    /** A full-width dotted line. */
    @Composable
    fun dottedLine(modifier: Modifier) {
        // The stroke is as wide as the 1.dp canvas is tall and runs at mid-height, so it fills the
        // canvas exactly; the dashes are 6 px on and 6 px off.
        Canvas(modifier.fillMaxWidth().height(1.dp)) {
            drawLine(
                color = AppColors.divider,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
            )
        }
    }
}
