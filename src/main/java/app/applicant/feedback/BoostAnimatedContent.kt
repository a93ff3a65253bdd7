/*
 * Picks one of two bodies inside an animated-visibility scope. Unless useFallback is set, it shows
 * a column holding an optional boost card for the current job, followed by the empty-state block.
 * Otherwise it shows the application result content with shimmer turned on. The job is read from a
 * shared MutableState, so replacing its value anywhere recomposes the card here.
 */
package app.applicant.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.BoostStatus
import app.ui.credits.ApplicationResultContent
import app.ui.credits.ContactedEmptyState
import lornetia.ui.LorneTiaCard

@Composable
fun AnimatedVisibilityScope.BoostAnimatedContent(
    useFallback: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    message: String,
    subtitle: String,
    showBoost: Boolean,
    spacing: Int,
    jobState: MutableState<Job?>,
    onBoostClick: (Job) -> Unit
) {
    if (!useFallback) {
        Column {
            if (showBoost) {
                // A null job skips both the card and its spacer, which leaves only the empty state
                // under the column.
                jobState.value?.let { job ->
                    val status = try {
                        // A missing status becomes the INELIGIBLE name. A status naming no
                        // BoostStatus constant makes valueOf throw, and the catch maps that to
                        // INELIGIBLE too, so an unknown value still draws an ineligible card.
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
            ContactedEmptyState(spacing = spacing)
        }
    } else {
        // enabled feeds only the inner flip animation, and the three callbacks pass straight
        // through unchanged.
        ApplicationResultContent(
            useInnerFlipAnim = enabled,
            shimmerEnabled = true,
            onClick = onClick,
            onDismiss = onDismiss,
            onRetry = onRetry,
            message = message,
            subtitle = subtitle
        )
    }
}
