/*
 * After a 1.5 second wait, offers the adapter's first item to the parent dashboard as a job card,
 * then logs the cohort-limit analytics event. Failures in the card step go to Crashlytics and do
 * not stop the tracking step.
 */
package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlinx.coroutines.delay
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun CohortLimitCheck(fragment: ActiveJobsFragment) {
    delay(1500)
    try {
        if (fragment.getAdapter().a() > 0) {
            if (fragment.parentDashboard?.isJobCardEnabled == true) {
                if ((fragment.binding.rvJobs.layoutManager as LinearLayoutManager).B(0) != null) {
                    fragment.parentDashboard?.addJobCard(
                        fragment.getAdapter().p(0) as Job,
                    )
                }
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // track cohort event
    if (!fragment.cohortEventTracked) {
        if (AppPrefs.preferences.getInt(
                "cohort_job_count",
                0,
            ) > 0
        ) {
            CommonUtils.trackFragmentEvent(
                fragment,
                AnalyticsEvent.COHORT_LIMIT_SHOWN_ON_DASHBOARD,
                mapOf(
                    Pair("job_count", AppPrefs.preferences.getInt("cohort_job_count", 0).toString()),
                    Pair("review_candidates_count", AppPrefs.preferences.getInt("cohort_review_candidates_count", 0).toString()),
                ),
            )
            // The flag is set only after the event is sent. A call made while cohort_job_count is
            // zero leaves it unset, so a later call can still log the event once.
            fragment.cohortEventTracked = true
        }
    }
}
