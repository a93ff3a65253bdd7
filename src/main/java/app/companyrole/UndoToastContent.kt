package app.companyrole

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletra.recruiter.R
import kotlinx.coroutines.delay

/**
 * The toast UndoToastBottomSheet shows after the company-role banner is hidden: a dark bar at the
 * bottom of the (transparent, full-screen) sheet. Its Undo action asks the role again through
 * [onUndo]; tapping outside it closes the sheet through [onDismiss], and left alone it closes itself
 * after a few seconds.
 */
@Composable
fun UndoToastContent(onUndo: () -> Unit, onDismiss: () -> Unit) {
    LaunchedEffect(Unit) {
        delay(4000L)
        onDismiss()
    }
    Box(
        modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(Color(0xFF323232), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.company_role_banner_hidden),
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = stringResource(R.string.undo),
                color = Color(0xFF8AB4F8),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 12.dp).clickable(onClick = onUndo),
            )
        }
    }
}
