package app.dashboard

import androidx.fragment.app.DialogFragment
import com.lanletra.recruiter.base.entities.dashboard.Job
import java.lang.ref.WeakReference

/**
 * Runs when a credit beta user's profile credits have been fetched after a job card tap
 * (ActiveJobsFragment.onJobClick): the progress sheet is dismissed and the usual job flow goes on.
 * The result itself is not read; the repository keeps the credits in AppPrefs, where the plan
 * checks of that flow read them.
 */
class ActiveJobCreditCallback(
    private val dialogRef: WeakReference<out DialogFragment>,
    private val fragment: ActiveJobsFragment,
    private val job: Job,
    private val selectedTab: String?,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        dialogRef.get()?.dismiss()
        if (!fragment.isAdded || fragment.context == null) return
        fragment.observeJob(fragment, job, selectedTab)
    }
}
