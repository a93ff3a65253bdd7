/*
 * Lays out a bottom prompt over a full-screen dimmed backdrop: the outer Box turns any tap that
 * reaches it into onDismiss, and the inner card swallows its own taps so only the dim area
 * dismisses. Inside the card, a title row with a close cross sits above the message and two
 * equal-width buttons. The composable keeps no state beyond two remembered interaction sources;
 * showing or hiding it is up to the caller through the callbacks.
 */
package app.documentverification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletra.recruiter.R

/**
 * The document-verification prompt (DocumentVerificationDialog, ScreenContent kind 1): a card at
 * the bottom of a dimmed screen with [message], "verify now" and "later". A tap on the dim area
 * runs [onDismiss], the cross [onClose].
 */
@Composable
fun DocumentVerificationSheet(
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    onVerifyLater: () -> Unit,
    onVerifyNow: () -> Unit,
    message: String,
) {
    // The colour's alpha byte 0x99 (153 of 255) dims the screen to about 60 % black, and
    // indication = null drops the ripple on the backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The no-op clickable consumes taps on the card; without it a tap on the text or padding
        // would fall through to the backdrop and run onDismiss. Padding comes after background and
        // clickable, so the padded area is also white and also swallows taps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
                .padding(20.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take all the width left over, which pushes the close
                // cross to the end of the row.
                Text(
                    text = stringResource(R.string.dv_sheet_title),
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.Black,
                )
                // The cross calls onClose, not onDismiss, so a caller can tell it apart from a tap
                // on the backdrop.
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.Black)
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(text = message, fontSize = 14.sp, color = Color(0xFF5E6C84))
            Spacer(Modifier.height(20.dp))
            // Both buttons carry weight(1f), so they split the row width equally after the 12 dp
            // gap.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onVerifyLater, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.dv_sheet_verify_later))
                }
                Button(onClick = onVerifyNow, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.dv_sheet_verify_now))
                }
            }
        }
    }
}
