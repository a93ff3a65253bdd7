package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import com.lanletra.recruiter.R

/** The app's theme, under the name the under-review tab uses. */
@Composable
fun JhTheme(content: @Composable () -> Unit) = AppTheme(content)

/**
 * The note above the under-review list: jobs there go live once the review approves them.
 */
@Composable
fun PreApprovedLorneTiaView() {
    Text(
        text = stringResource(R.string.under_review_note),
        color = Color(0xFF414B5D),
        fontSize = 12.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color(0xFFFFF4DB), RoundedCornerShape(8.dp))
            .padding(12.dp),
    )
}
