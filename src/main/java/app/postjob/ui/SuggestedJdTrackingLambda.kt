/*
 * Sends the suggested-JD selected analytics event for PostJobPageTwo after suspending for 2.5
 * seconds. It reads jobPost, questionsJson and isDraft only once the delay ends, so it reports
 * their values at that moment. If the calling coroutine is cancelled during the delay, nothing is
 * sent.
 */
package app.postjob.ui

import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.delay

class SuggestedJdTrackingLambda(private val pageTwo: PostJobPageTwo) {
    suspend operator fun invoke() {
        delay(2500L);
        val trackingParams = hashMapOf(
            kotlin.Pair("job_edit", pageTwo.jobPost.hasJobId().toString()),
            kotlin.Pair("job_id", pageTwo.jobPost.jobId.toString()),
            kotlin.Pair("job_suggested_jd", pageTwo.questionsJson.toString()),
            kotlin.Pair("is_first_job", pageTwo.isDraft.toString())
        );
        pageTwo.trackFragmentEvent(
            AnalyticsEvent.POST_PAGETWO_SUGGESTED_JD_SELECTED,
            paramsMap = trackingParams
        );
    }
}
