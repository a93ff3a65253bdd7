package app.dashboard

import android.view.View
import com.lanletra.recruiter.base.entities.dashboard.Job

/**
 * Brings the under-review tab in line with its loaded rows, after every page update: a pull to
 * refresh ends, and the note above the list shows only while the tab holds a job (the inside-sales
 * card, id -777, alone doesn't count). Does nothing once the tab has no view.
 */
fun UnderReviewFragment.dashboardState(items: List<Any>) {
    if (view == null) return
    binding.swipeRefresh.isRefreshing = false
    loading.value = false
    val hasJobs = items.any { it is Job && it.jobId != -777L }
    binding.composeView.visibility = if (hasJobs) View.VISIBLE else View.GONE
}
