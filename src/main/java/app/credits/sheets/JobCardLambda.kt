/*
 * Holds two reusable composable content lambdas, a button label and a card body. Both are exposed
 * as @JvmField so Java code can pass them straight into Compose slots.
 */
package app.credits.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppColors
import app.ui.typography.TypographyTokens
import com.lanletra.recruiter.R

/**
 * The receivers decide where each lambda fits: BUTTON needs a RowScope slot and CARD a ColumnScope
 * slot.
 */
object JobCardLambda {
    // label of the "Post a Job" button
    @JvmField
    val `BUTTON`: @Composable RowScope.() -> Unit = {
        Text(
            "Post a Job",
            style = TypographyTokens.getDisplayLargeStyle(MaterialTheme.typography).copy(color = Color.White)
        )
    }

    // card content: a progress indicator next to a message
    @JvmField
    val `CARD`: @Composable ColumnScope.() -> Unit = {
        Row(
            Modifier.padding(20.dp).padding(start = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is passed, so the indicator spins indefinitely at 48dp in
            // AppColors.progressColor.
            CircularProgressIndicator(
                Modifier.size(48.dp),
                AppColors.progressColor
            )
            // The padding chain gives 24dp at the start and 20dp on the other sides, and spacedBy
            // puts 24dp between indicator and text. The body style is overridden to 16sp and
            // AppColors.textColor.
            Text(
                stringResource(R.string.want_your_job_),
                style = TypographyTokens.getBodyBaseStyle(MaterialTheme.typography)
                    .copy(fontSize = 16.sp)
                    .copy(color = AppColors.textColor)
            )
        }
    }
}
