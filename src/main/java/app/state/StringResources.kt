/*
 * Shows short-lived message dialogs and draws the job picker used by the candidate-database sheet.
 * Every show variant passes through to showMessage, which builds a new TimedMessageDialogFragment,
 * sets its message and timeout, and then shows it. Content loads the live jobs once through the
 * application's AppComponent and recruiterApi, starting from an empty list, and sends the job the
 * recruiter taps back to the caller.
 */
package app.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.di3.AppComponent
import app.dialog.TimedMessageDialogFragment
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.TabType

/**
 * Shows a message in a TimedMessageDialogFragment that closes itself after timeoutSeconds.
 */
object StringResources {

    /**
     * The default is 3 seconds; showErrorSheet and showErrorDialog take no timeout, so they always
     * use this default.
     */
    fun showMessage(fragmentManager: FragmentManager, message: String, timeoutSeconds: Long = 3L) {
        val dialog = TimedMessageDialogFragment()
        // Message and timeout are set before show(), so they are already on the fragment when the
        // manager adds it.
        dialog.message = message
        dialog.timeoutSeconds = timeoutSeconds
        // Every call adds a fresh dialog under this same tag; an earlier dialog is neither looked
        // up nor replaced here.
        dialog.show(fragmentManager, "TimedMessageDialogFragment")
    }

    /**
     * This and the three functions below only forward to showMessage; they differ only in whether
     * the caller may pass a timeout.
     */
    fun showError(safeManager: FragmentManager, errorMessage: String, timeoutSeconds: Long = 3L) =
        showMessage(safeManager, errorMessage, timeoutSeconds)

    fun showErrorSheet(fragmentManager: FragmentManager, errorMessage: String) =
        showMessage(fragmentManager, errorMessage)

    fun showErrorDialog(fragmentManager: FragmentManager, errorMessage: String) =
        showMessage(fragmentManager, errorMessage)

    fun showErrorAlert(fragmentManager: FragmentManager, errorMessage: String, timeoutSeconds: Long) =
        showMessage(fragmentManager, errorMessage, timeoutSeconds)

    /**
     * The candidate-database sheet's body (DashboardFragment2): the recruiter's live jobs (the first page of
     * the job dashboard), each a row with its title; tapping one hands that job to [onJobSelected]. A failed load
     * lists no jobs.
     */
    @Composable
    @JvmStatic
    fun Content(onJobSelected: (Job) -> Unit) {
        // The list stays empty until the request returns, so the sheet first draws only its title.
        val jobs by produceState<List<Job>>(initialValue = emptyList()) {
            value = try {
                val component = LanleTraRecruiterApplication.instance.generatedComponent() as AppComponent
                // A null data or liveJobs gives an empty list, the same result as a thrown
                // exception in the catch below.
                component.recruiterApi().getJobDashboard(TabType.LIVE.type, 1, 10).data?.liveJobs.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = stringResource(R.string.res_sheet_choose_job), style = MaterialTheme.typography.titleMedium)
            // clickable comes before padding in the chain, so the tap area includes the 12 dp
            // vertical padding; a job with a null title draws an empty row that can still be
            // tapped.
            jobs.forEach { job ->
                Text(
                    text = job.jobTitle.orEmpty(),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.fillMaxWidth().clickable { onJobSelected(job) }.padding(vertical = 12.dp)
                )
            }
        }
    }
}
