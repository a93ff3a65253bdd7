/*
 * Callback that acts only when built with action 1 and ignores the value it is invoked with. It
 * closes the bottom sheet, then observes the job's metadata once and passes the result to a
 * JobMetadataResultHandler; any other action makes invoke do nothing.
 */
package app.dashboard3

import android.os.Bundle
import androidx.core.os.bundleOf
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils
import Bb.ApiResult
import app.credits.sheets.HiltBottomSheetFragment
import app.state.StringResources
import app.util5.AppUtils
import app.ui.text.CommonUtilsKt
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.DashboardActivity
import java.lang.ref.WeakReference

class DashboardResultHandler(
    private val fragmentRef: WeakReference<*>,
    private val activity: DashboardActivity,
    private val job: Job,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.action) {
            1 -> {
                // The weak reference may already be cleared, which gives null, so the dismiss is
                // skipped but the metadata is still observed.
                val fragment = this.fragmentRef.get() as HiltBottomSheetFragment?
                fragment?.dismiss()
                AppUtils.observeOnce(
                    this.activity,
                    this.activity.metadataViewModel.observeJobMetadata(this.job.jobId.toString()),
                    JobMetadataResultHandler(this.activity, this.job, 1)
                )
            }
        }
    }
}
