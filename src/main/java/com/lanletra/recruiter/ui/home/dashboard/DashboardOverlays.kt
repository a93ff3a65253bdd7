/*
 * Dashboard overlays built from two private pieces: OverlayScrim, a full-screen dimmed box that
 * calls its dismiss callback on a tap, and MessageCard, a card with an optional title, a body and
 * one text action. TrialBanner uses the card inline, without a scrim, and keeps its own
 * visibility. The three full-screen notices wrap the card in the scrim and pass onDismiss as both
 * the scrim tap and the card action, so the caller decides what dismissing does. RingBell is a
 * separate pill showing the shared-job count.
 */
package com.lanletra.recruiter.ui.home.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job

/**
 * Fixed colours rather than theme colours, so the overlays look the same in any theme. The scrim
 * colour is a partly transparent black.
 */
private val OverlayCardColor = Color(0xFFFFFFFF)
private val OverlayScrimColor = Color(0x99000000)
private val AccentColor = Color(0xFF1565C0)
private val TitleColor = Color(0xFF212121)
private val BodyColor = Color(0xFF616161)

/**
 * Premium-trial nudge in the dashboard header. It shows while the recruiter has no credits and
 * has not dismissed it in this session; dismissing stores the session id under
 * "show_premium_trial_banner", the key DashboardFragment reads for the same decision.
 */
@Composable
fun TrialBanner() {
    // Decided only once, on first composition: remember has no keys, so a later change to the
    // credits or the session neither shows nor hides the banner until it leaves composition and
    // comes back.
    var visible by remember {
        mutableStateOf(
            AppPrefs.getTotalAvailableCredits() == 0 &&
                AppPrefs.getSessionId() != AppPrefs.preferences.getString("show_premium_trial_banner", "")
        )
    }
    // Returning early draws nothing, so the header keeps no space for the banner.
    if (!visible) return
    MessageCard(
        title = stringResource(R.string.dashboard_trial_banner_title),
        subtitle = stringResource(R.string.dashboard_trial_banner_subtitle),
        action = stringResource(R.string.dashboard_got_it),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // Saving the current session id makes the check above false for the rest of this session.
        // apply writes in the background, and visible is cleared straight away so the card
        // disappears on this recomposition.
        AppPrefs.preferences.edit().putString("show_premium_trial_banner", AppPrefs.getSessionId()).apply()
        visible = false
    }
}

/**
 * Bell on the dashboard toolbar with the number of jobs shared so far.
 */
@Composable
fun RingBell(shareCount: Int) {
    Row(
        modifier = Modifier
            .background(AccentColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "\uD83D\uDD14", fontSize = 14.sp)
        Spacer(Modifier.padding(start = 6.dp))
        // The count fills the string resource's format argument.
        Text(
            text = stringResource(R.string.dashboard_job_shared_count, shareCount),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Full-screen notice, drawn over the dashboard activity, that credits are on their way.
 */
@Composable
fun CreditComingSoonBanner(onDismiss: () -> Unit) {
    // The same onDismiss serves the scrim tap and the button, so both close the notice the same
    // way.
    OverlayScrim(onDismiss) {
        MessageCard(
            title = stringResource(R.string.dashboard_credit_coming_soon_title),
            subtitle = stringResource(R.string.dashboard_credit_coming_soon_subtitle),
            action = stringResource(R.string.dashboard_got_it),
            onAction = onDismiss,
        )
    }
}

/**
 * Full-screen notice, drawn over the dashboard activity, asking the recruiter to come back later.
 */
@Composable
fun ComeBackLaterBanner(onDismiss: () -> Unit) {
    OverlayScrim(onDismiss) {
        MessageCard(
            title = stringResource(R.string.dashboard_come_back_later_title),
            subtitle = stringResource(R.string.dashboard_come_back_later_subtitle),
            action = stringResource(R.string.dashboard_got_it),
            onAction = onDismiss,
        )
    }
}

/**
 * Tooltip over the dashboard inviting the recruiter to share the job; its button (and a tap outside) calls
 * onDismiss, where DashboardFragment starts the share.
 */
@Composable
fun ToolTipShareJob(text: String, job: Job, onDismiss: () -> Unit) {
    // A job without a title passes an empty title, and MessageCard then leaves the heading out.
    OverlayScrim(onDismiss) {
        MessageCard(
            title = job.jobTitle ?: "",
            subtitle = text,
            action = stringResource(R.string.dashboard_share_now),
            onAction = onDismiss,
        )
    }
}

@Composable
private fun OverlayScrim(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // The clickable covers the whole box. Taps on the card's button go to the button, while taps
    // on the card's background are not consumed and reach this box, which dismisses.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OverlayScrimColor)
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // The padding keeps the full-width card away from the screen edges.
        Box(modifier = Modifier.padding(24.dp)) { content() }
    }
}

@Composable
private fun MessageCard(
    title: String,
    subtitle: String,
    action: String,
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
) {
    // fillMaxWidth and the background come after the caller's modifier, so TrialBanner's padding
    // acts as an outer margin around the card rather than space inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(OverlayCardColor, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // An empty title drops the heading, leaving only the body and the action.
        if (title.isNotEmpty()) {
            Text(text = title, color = TitleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        Text(text = subtitle, color = BodyColor, fontSize = 14.sp)
        Spacer(Modifier.height(4.dp))
        TextButton(onClick = onAction, modifier = Modifier.align(Alignment.End)) {
            Text(text = action, color = AccentColor, fontWeight = FontWeight.Medium)
        }
    }
}
