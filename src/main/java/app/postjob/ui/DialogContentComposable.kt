/*
 * Builds the dialog's Compose content. Kind 0 reads the free job allowance and the server date
 * from preferences and renders the dashboard screen with two dialog actions. Any other kind wraps
 * a kind 0 instance in ComposeMarker.
 */
package app.postjob.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bridge.DashboardScreen
import app.ui.common.ComposeMarker
import app.user.prefs.AppPrefs
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle
import java.util.Locale

class DialogContentComposable(
    private val dialog: ProfileUpdateDialogFragment,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Remembered per dialog, so recomposition reuses the same action objects. Action 0
                // only dismisses; action 1 opens the new job page and then dismisses.
                val actionBackToPosting = remember(dialog) { RepostDialogAction(dialog, 0) }
                val actionRepostSimilar = remember(dialog) { RepostDialogAction(dialog, 1) }
                // Missing preference values default to 0 free jobs and to epoch 0 for the date.
                val freeJobsRemaining = AppPrefs.preferences
                    .getInt("monthly_free_job_pos_allowed", 0)
                val serverTodayMillis = AppPrefs.preferences
                    .getLong("server_current_date", 0L)

                // Full English month name of the server date in Indian time
                val serverMonthName = try {
                    Instant.ofEpochMilli(serverTodayMillis)
                        .atZone(ZoneId.of("Asia/Kolkata"))
                        .month
                        .getDisplayName(TextStyle.FULL, Locale.ENGLISH)
                } catch (e: Exception) {
                    // On a failure the exception text, or a fixed message, is passed on in place
                    // of the month name.
                    e.message ?: "Error occurred"
                }

                DashboardScreen(
                    onBackToPostingJobs = actionBackToPosting,
                    onRepostSimilarJob = actionRepostSimilar,
                    freeJobsRemaining = freeJobsRemaining,
                    nextFreeJobPostDate = serverMonthName
                )
            }

            else -> {
                ComposeMarker { DialogContentComposable(dialog = dialog, kind = 0)() }
            }
        }
    }
}
