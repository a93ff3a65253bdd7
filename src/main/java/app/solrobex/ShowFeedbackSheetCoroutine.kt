/*
 * Shows the candidate feedback bottom sheet after applicants load. isFeedbackShown and
 * feedbackSheet are set before showing and cleared by the dismiss callback, so only one sheet is
 * up at a time.
 */
package app.solrobex

import androidx.core.os.bundleOf
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * Show feedback bottom sheet if applicants were loaded.
 */
suspend fun showFeedbackSheetCoroutine(fragment: SolroBexFragment, applicantsLoaded: Boolean?) {
    if (fragment.isRestoring || applicantsLoaded != true) return
    val diffAdapter = fragment.rmAdapter
    // Skips the HIRED tab, under-review jobs, a detached fragment and a state-saved manager, where
    // the sheet transaction would fail.
    if (diffAdapter.selectedTab?.id == "HIRED" ||
        fragment.job.isUnderReview() || !fragment.isAdded || fragment.parentFragmentManager.isStateSaved ||
        fragment.isFeedbackShown
    ) return
    fragment.isFeedbackShown = true
    fragment.feedbackSheet = null
    val sheet = CandidateFeedbackFragment()
    sheet.arguments = bundleOf("EXTRA_DATA" to fragment.job)
    fragment.feedbackSheet = sheet
    sheet.onDismiss = {
        fragment.isFeedbackShown = false
        fragment.feedbackSheet = null
    }
    sheet.show(fragment.parentFragmentManager, "CandidatesFeedbackBottomSheet")
}
