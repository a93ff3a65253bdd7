/*
 * Waits two and a half seconds inside the calling coroutine, then logs the page-two asset event
 * with the post's edit state, job id, selected benefits and draft flag.
 */
package app.postjob.ui

import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.delay

suspend fun trackAssetSelected(page: PostJobPageTwo) {
    delay(2500L)
    CommonUtils.trackFragmentEvent(
        page,
        AnalyticsEvent.POST_PAGETWO_ASSET_SELECTED,
        mapOf(
            "job_edit" to page.jobPost.hasJobId().toString(),
            "job_id" to page.jobPost.jobId.toString(),
            "job_assets" to page.benefitsArray.toString(),
            "is_first_job" to page.isDraft.toString()
        )
    )
}
