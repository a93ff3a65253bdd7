/*
 * Handles one-argument callbacks for the candidate manager and NPS screens. The owner, target and
 * position are fixed when the handler is built, and the action picks the branch. Actions 0 to 2
 * react to an ApiResult, and on failure show the error in a snackbar. On success, action 0 logs a
 * rejection event and flags the screen. Actions 1 and 2 switch the applicant's row back to INFO
 * and rebind it. Any other action handles a tap on an NPS score, which reloads the matching
 * question, reveals its options after a delay and submits the score.
 */
package app.solrobex

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import app.ui.credits.getErrorMessage
import app.ui.credits.trackEvent
import app.user.prefs.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.dashboard3.NpsDialogFragment
import app.ui.text.setInvisible as invisible
import app.ui.text.showContextSnackbar
import app.ui.text.show as visible
import app.common2.WidgetHelper

/**
 * Result and click callbacks for the candidate manager and NPS screens; [action] selects the branch.
 */
class CandidateEventHandler(
    val owner: Fragment,
    val target: Any?,
    val position: Int,
    val action: Int,
) : Function1<Any?,Unit> {

    /**
     * Actions 0 to 2 expect an ApiResult with a SolroBexFragment owner. Any other action
     * expects the clicked View with an NpsDialogFragment owner.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // A result that is neither Success nor ErrorResult matches neither branch, so
                // nothing happens.
                val p2 = p1 as ApiResult<*>
                val solroBexFragment = owner as SolroBexFragment
                if (p2 is Success) {
                    // The target must be an Applicant. A null profile field becomes the text
                    // "null" through toString on a nullable value, and a null job title becomes an
                    // empty string.
                    val eventData: Map<String, String?> = mapOf(
                        Pair(
                            "candidate_status",
                            (target as Applicant).status.toString()
                        ),
                        Pair(
                            "candidate_id",
                            target.applicantProfile?.userId
                                .toString()
                        ),
                        Pair(
                            "candidate_name",
                            target.applicantProfile?.fullName
                                .toString()
                        ),
                        Pair(
                            "job_title", (solroBexFragment).job.jobTitle ?: ""
                        ),
                        Pair(
                            "tab_id",
                            solroBexFragment.tabId
                        ),
                        Pair("sub_tab_id", solroBexFragment.subTabId),
                        Pair("rank", position.toString()),
                        Pair("score", target.score.toString()),
                        Pair("job_id", (solroBexFragment).job.jobId.toString()),
                        Pair("feedback", target.rejectReason.toString()),
                    )
                    solroBexFragment.trackEvent(
                        event = AnalyticsEvent.ACTION_CANDIDATE_REJECT,
                        data = eventData
                    )
                    // This is set only when the rejection succeeds, so a failed request leaves the
                    // flag unchanged.
                    solroBexFragment.hasRejectedCandidate = true
                } else if (p2 is ErrorResult) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    WidgetHelper.showErrorSnackbar(
                        solroBexFragment.requireActivity(),
                        getErrorMessage(p2.error)
                    )
                }
            }
            1 -> {
                val p2 = p1 as ApiResult<*>
                val solroBexFragment = owner as SolroBexFragment
                if (p2 is ErrorResult) {
                    solroBexFragment.requireContext().showContextSnackbar(
                        getErrorMessage(p2.error)
                    )
                } else if (p2 is Success) {
                    (target as Applicant).subStatus = ""
                    // Action 1 also empties subStatus before the row is switched back to the INFO
                    // view type.
                    target.viewType = ViewType.INFO.ordinal
                    // The position must still be this applicant's index in rmAdapter, or a
                    // different row is rebound.
                    solroBexFragment.rmAdapter.notifyItemChanged(position)
                }
            }
            2 -> {
                val p2 = p1 as ApiResult<*>
                val solroBexFragment = owner as SolroBexFragment
                if (p2 is ErrorResult) {
                    solroBexFragment.requireContext().showContextSnackbar(
                        getErrorMessage(p2.error)
                    )
                } else if (p2 is Success) {
                    (target as Applicant).viewType = ViewType.INFO.ordinal
                    // This has the same position rule as action 1, but subStatus is kept.
                    solroBexFragment.rmAdapter.notifyItemChanged(position)
                }
            }
            else -> {
                val clickedView = p1 as View
                val npsFragment = owner as NpsDialogFragment
                // Tapping the score that is already selected does nothing, so repeated taps
                // neither reload nor resubmit.
                if (npsFragment.npsSubtitleView != clickedView) {
                    npsFragment.npsSubtitleView?.isSelected = false
                    // The target becomes the selected TextView, and the position is used as the
                    // rating; tapping the view built with position 8 sets the rating to 8.
                    npsFragment.npsSubtitleView = target as TextView
                    npsFragment.npsSubtitleView?.isSelected = true
                    npsFragment.rating = position
                    (npsFragment.adapter.items as MutableList<*>).clear()
                    // The old options are cleared and hidden behind the progress bar before the
                    // matching question is loaded.
                    npsFragment.binding.progressbar.visible()
                    npsFragment.binding.rvNpsOptions.invisible()
                    // Show the question whose score range contains the selected rating
                    npsFragment.response?.npsQuestions?.forEach { item ->
                        if (position >= (item.minScore ?: 0) && position <= (item.maxScore ?: 0)) {
                            // For example, a question with minScore 7 and maxScore 8 matches
                            // rating 8. Missing bounds default to 0, so a question without bounds
                            // matches only rating 0. If several ranges match, the last one wins.
                            // If none match, the question text stays as it was.
                            npsFragment.binding.tvNpsQn.text = item.question
                            npsFragment.adapter.differ.submitList(item.options)
                            npsFragment.adapter.notifyDataSetChanged()
                        }
                    }
                    // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if
                    // the fragment is destroyed during the fixed 2000 ms wait.
                    npsFragment.lifecycleScope.launch {
                        delay(2000)
                        withContext(Dispatchers.Main) {
                            npsFragment.binding.progressbar.invisible()
                            npsFragment.binding.rvNpsOptions.visible()
                        }
                    }
                    // Tracking and submission happen right away on each new selection, without
                    // waiting for the delay.
                    npsFragment.trackEvent(
                        event = AnalyticsEvent.NPS_SCORE_CLICKED,
                        data = mapOf(Pair("nps_score_value", npsFragment.rating.toString()))
                    )
                    // The rating is submitted with an empty HashSet as the second argument each
                    // time the selected score changes.
                    npsFragment.metadataVM.submitFeedback(
                        npsFragment.rating,
                        HashSet()
                    )
                }
            }
        }
    }
}
