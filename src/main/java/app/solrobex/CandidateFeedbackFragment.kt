/*
 * Collects feedback about a job's candidates in a Compose dialog. onCreate injects the view models
 * and reads the job. onCreateView observes the feedback options and hosts CandidateFeedbackContent
 * in mode 1. onDestroy reports closing through onDismiss.
 */
package app.solrobex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import Bb.ApiResult
import app.dialog.BaseDialogFragment as FeedbackBaseDialogFragment
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.viewModels.ApplicantVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import app.user.prefs.AnalyticsEvent
import app.ui.credits.logEvent

class CandidateFeedbackFragment : FeedbackBaseDialogFragment(){
lateinit var metadataVM: MetadataVM
lateinit var applicantVM : ApplicantVM
var job : Job?  = null
var onDismiss: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because onCreateView and the content use metadataVM.
        di.Injector.inject(this)
        logEvent(event = AnalyticsEvent.CANDIDATE_FEEDBACK_SHOWN)
        // A missing "EXTRA_DATA" argument makes the cast to non-null Job throw.
        this.job = getArguments()?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("EXTRA_DATA", Job::class.java)
            else it.getSerializable("EXTRA_DATA") as Job?
        } as Job
    }
    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The observer is bound to the view lifecycle, so it stops with the view. In mode 0,
        // ResultCallback fills feedbackOptionsList or shows an error snackbar.
        metadataVM.getCandidateFeedbackOptions().observe(getViewLifecycleOwner(), Observer<ApiResult<*>?>(ResultCallback(0,this)))

        val composeView = ComposeView(context = context)
        composeView.setDescendantFocusability(262144)
        composeView.setContent {
            CandidateFeedbackContent(1,this)
        }

        return composeView
    }
    /**
     * onDismiss runs whenever the fragment is destroyed, whatever closed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismiss?.invoke()
    }
}
