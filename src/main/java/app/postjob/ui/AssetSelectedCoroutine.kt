/*
 * Waits two and a half seconds, then reports the page's asset selection to analytics together with
 * the job's edit state, id, chosen benefits and draft flag.
 */
package app.postjob.ui

import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AssetSelectedCoroutine(private val page: PostJobPageTwo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All values are read after the wait, so the event carries the page state at that moment;
        // if the scope is cancelled during the delay, nothing is sent.
        delay(2500L)
        page.trackFragmentEvent(
            AnalyticsEvent.POST_PAGETWO_ASSET_SELECTED,
            hashMapOf(
                "job_edit" to page.jobPost.hasJobId().toString(),
                "job_id" to page.jobPost.jobId.toString(),
                "job_assets" to page.benefitsArray.toString(),
                "is_first_job" to page.isDraft.toString()
            )
        )
    }
}
