/*
 * Builds dashboard pieces in Compose. A boost section shows a card for the current job above a
 * footer. A bottom bar pairs an animated coins row with a post-job button. Top-bar actions show
 * the coins row only on four routes. The job is read from a MutableState owned by the caller, so
 * assigning a new job recomposes the card. The bar and the top-bar actions both pass their click
 * callback into the coins row, so taps there run whatever the caller supplied.
 */
package app.applicant.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.BoostStatus
import com.lanletra.recruiter.base.enums.Candidate
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.UserDashboard
import app.jobs2.FilterComposeLambda
import app.ui.boost.BoostSectionFooter
import app.ui.button.ButtonType
import theme.BorderColor
import app.ui.typography.TypeScale as TypographyToken
import app.ui.typography.textStyleFor
import lornetia.ui.LorneTiaCard

@Composable
fun AnimatedVisibilityScope.LorneTiaSection(
    visible: Boolean,
    padding: Int,
    jobState: MutableState<Job?>,
    onBoostClick: (Job) -> Unit
) {
    Column {
        if (visible) {
            // With visible true but no job in the state, nothing is drawn above the footer.
            jobState.value?.let { job ->
                val status = try {
                    // A null status falls back to the INELIGIBLE name. A string matching no
                    // BoostStatus constant makes valueOf throw, and the catch turns that into
                    // INELIGIBLE as well. For example, a lowercase or unknown status still renders
                    // an ineligible card instead of failing composition.
                    BoostStatus.valueOf(job.boostDetails?.status ?: "INELIGIBLE")
                } catch (e: Exception) {
                    e.printStackTrace()
                    BoostStatus.INELIGIBLE
                }
                LorneTiaCard(
                    expiryDate = job.boostDetails?.expiryDate ?: "",
                    startEligibleDate = job.boostDetails?.startEligibleDate ?: "",
                    status = status,
                    currentMiniBoostCount = job.boostDetails?.currentMiniBoostCount ?: 0,
                    onClick = { onBoostClick(job) }
                )
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
        // The footer is drawn in every case, so visible set to false or a null job leaves the
        // footer alone in the column.
        BoostSectionFooter(padding)
    }
}

@Composable
fun AnimatedVisibilityScope.PostJobSection(
    visible: Boolean,
    onPostJob: () -> Unit,
    onClick: () -> Unit,
    padding: Int
) {
    // The 1dp top padding over the border colour draws a top divider line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BorderColor, RectangleShape)
            .padding(top = 1.dp)
            .background(Color.White, RectangleShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // visible only animates the coins row in and out. The post-job button after it stays in
        // the row either way.
        AnimatedVisibility(visible = visible) {
            FilterComposeLambda.coinsRow(padding, onClick)
        }
        com.bumptech.glide.d_2.c(
            height = 48,
            text = "Post a job",
            type = ButtonType.PRIMARY,
            textStyle = textStyleFor(TypographyToken.SUBTITLE_3),
            onClick = onPostJob,
            enabled = true
        )
    }
}
@Composable
fun TopAppBarActions(
    route: RecruiterRoute,
    visible: Boolean,
    padding: Int,
    callback: () -> Unit
) {
    Row(
        modifier = Modifier.padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The coins row appears only when visible is true and the route is one of these four. On
        // any other route the Row is empty but still applies its end padding.
        if ((route == UserDashboard || route == Candidate || route == Team || route == Jobs) && visible) {
            FilterComposeLambda.coinsRow(padding, callback)
        }
    }
}
