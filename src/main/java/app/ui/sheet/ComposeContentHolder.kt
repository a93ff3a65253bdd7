/*
 * Holds the share card as one composable lambda. The Column spans the full width and paints its
 * white background before the padding, so the 24dp margin is white too. It centers its children
 * and spaces them 12dp apart, with the app name above the share message.
 */
package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import com.lanletra.recruiter.R

/**
 * The app-share sheet's content (ComposeBottomSheetFragment): a card inviting recruiters to the
 * app. The sheet captures it as the picture it shares along with the share text.
 */
object ComposeContentHolder {
    /**
     * Built once when the object initializes, so every read returns the same lambda instance.
     */
    val content: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxWidth().background(Color.White).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                stringResource(R.string.app_name),
                color = AppColors.Primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            // Center alignment keeps the wrapped lines of a long message centered under the title.
            Text(
                stringResource(R.string.app_share_message),
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
