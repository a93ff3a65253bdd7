/*
 * Picks the banner body to draw inside an animated-visibility scope. When visible is true, both
 * variants show ApplicationResultContent with the given title, subtitle and callbacks. Otherwise
 * they show a column with the boost-status card followed by a credits section: variant 0 centres
 * that column with 16dp gaps and uses CreditsSection, while any other variant aligns it top-start
 * and uses CreditsDetailsSection. The boost card reads the job from the shared jobState while
 * composing, so a new value in that state makes the card recompose.
 */
package app.applicant.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.BoostStatus
import app.ui.credits.ApplicationResultContent
import app.ui.credits.CreditsDetailsSection
import app.ui.credits.CreditsSection
import lornetia.ui.BoostStatusCard

class BoostBannerContent(
    private val visible: Boolean,
    private val expanded: Boolean,
    private val onBoostClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val title: String,
    private val subtitle: String,
    private val showBoost: Boolean,
    private val messageRes: Int,
    private val jobState: MutableState<Job?>,
    private val onBoostChanged: (Job) -> Unit,
    private val variant: Int
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        when (variant) {
            // Only variant 0 takes this branch. Every other integer, negative ones included, falls
            // through to the else layout.
            0 -> {
                if (visible) {
                    // The expanded flag reaches the result content as its isPreview argument.
                    ApplicationResultContent(
                        isPreview = expanded,
                        onDismiss = onDismiss,
                        onBoostClick = onBoostClick,
                        title = title,
                        subtitle = subtitle
                    )
                } else {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // BoostJobSection draws nothing when showBoost is false or jobState holds
                        // null, so the column can end up holding only the credits section.
                        BoostJobSection()
                        CreditsSection(messageRes)
                    }
                }
            }
            else -> {
                // This branch tests visible the opposite way round from variant 0 but maps it the
                // same way: true gives the result content, false gives the boost and credits
                // column.
                if (!visible) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        BoostJobSection()
                        CreditsDetailsSection(messageRes)
                    }
                } else {
                    ApplicationResultContent(
                        isPreview = expanded,
                        onDismiss = onDismiss,
                        onBoostClick = onBoostClick,
                        title = title,
                        subtitle = subtitle
                    )
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.BoostJobSection() {
        if (showBoost) {
            jobState.value?.let { job ->
                val boostData = job.boostDetails
                // A missing status is read as INELIGIBLE. A status string that names no
                // BoostStatus constant makes valueOf throw, and the catch prints the trace and
                // also falls back to INELIGIBLE, so the card always gets a valid state.
                val state = try {
                    BoostStatus.valueOf(boostData?.status ?: "INELIGIBLE")
                } catch (e: Exception) {
                    e.printStackTrace()
                    BoostStatus.INELIGIBLE
                }
                // Missing boost details turn into empty strings for both dates and 0 for the
                // mini-boost count, so the card never receives null.
                val expiry = boostData?.expiryDate ?: ""
                val startDate = boostData?.startEligibleDate ?: ""
                val currentBoostCount = boostData?.currentMiniBoostCount ?: 0

                // The wrapper lambda is remembered with the callback and the job as keys. It is
                // rebuilt only when one of them changes, and it lets the card fire a no-argument
                // callback that reports this job.
                val onBoostChangedForJob = remember(onBoostChanged, job) { { onBoostChanged(job) } }
                BoostStatusCard(
                    expiry = expiry,
                    startDate = startDate,
                    state = state,
                    currentBoostCount = currentBoostCount,
                    onBoostChanged = onBoostChangedForJob
                )
                // The 50dp gap follows the card only, so it disappears together with the card.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}
