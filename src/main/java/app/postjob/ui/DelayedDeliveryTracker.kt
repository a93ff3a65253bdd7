/*
 * After waiting 2.5 seconds, logs the delivery-type event with the job's edit flag, id, skills and
 * first-job flag as strings. Cancelling the caller during the delay skips the event.
 */
package app.postjob.ui

import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import kotlinx.coroutines.delay

suspend fun PostJobPageOne.trackDelayedDelivery() {
    delay(2500)
    trackFragmentEvent(
        AnalyticsEvent.POST_PAGEONE_DELIVERY_TYPE_SELECTED,
        mapOf(
            "job_edit" to this@trackDelayedDelivery.jobDetails.hasJobId().toString(),
            "job_id" to this@trackDelayedDelivery.jobDetails.jobId.toString(),
            "job_skills" to this@trackDelayedDelivery.skills.toString(),
            "is_first_job" to this@trackDelayedDelivery.isFirstJob.toString()
        )
    )
}
