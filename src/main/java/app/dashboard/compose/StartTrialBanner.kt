/*
 * Draws the premium-trial nudge for a basic job card: a weighted message beside a bold action
 * label on a rounded tinted background, with the whole row as the tap target.
 */
package app.dashboard.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletra.recruiter.R

/**
 * These colours are private to this file, so changing them affects only this banner.
 */
private val NudgeBackground = Color(0xFFFFF4DB)
private val NudgeText = Color(0xFF414B5D)
private val NudgeAction = Color(0xFFCC8600)

/**
 * Premium-trial nudge on a basic job card: a line of text and a "start trial" action. A tap
 * anywhere on it calls [onStartTrial].
 */
@Composable
fun StartTrialBanner(onStartTrial: () -> Unit) {
    // Background and clickable come before padding, so the tint and the tap area both cover the
    // padded edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(NudgeBackground, RoundedCornerShape(8.dp))
            .clickable(onClick = onStartTrial)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the message all the width the action label leaves, so long text wraps
        // instead of pushing the label off the row.
        Text(
            text = stringResource(R.string.job_card_trial_nudge),
            color = NudgeText,
            fontSize = 12.sp,
            modifier = Modifier.weight(1f),
        )
        // This label has no click handler of its own, so taps on it reach the row's onStartTrial.
        Text(
            text = stringResource(R.string.job_card_start_trial),
            color = NudgeAction,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}
