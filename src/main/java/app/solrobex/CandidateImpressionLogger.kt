/*
 * Reports impressions for the candidates at the edges of a list once it has stayed on screen for a
 * while. After a pause it reads the first and last visible positions from the fragment's layout
 * manager and fetches each applicant from the fragment's adapter. For each applicant it decides
 * whether to send an analytics event and record an Impression through the fragment's view model.
 * Nothing is stored here: the layout manager, adapter, job and impression id collection are all
 * read from the fragment when the pause ends. Items strictly between the first and last visible
 * positions are not reported.
 */
package app.solrobex

import crash.CrashReporter
import app.ui.credits.logEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.responsemanager.Impression
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.delay

/**
 * Holds only the fragment reference; logImpressions is the single entry point and must be called
 * from a coroutine because it suspends.
 */
class CandidateImpressionLogger(
    private val fragment: SolroBexFragment,
) {
    /**
     * Logs impressions for the first and last visible candidates after a 1.5 second delay.
     */
    suspend fun logImpressions() {
        // Positions are read only after this pause, so any item reported is one still on screen
        // 1.5 seconds after the call; if the calling coroutine is cancelled during the pause,
        // nothing is logged because delay throws on cancellation.
        delay(1500L)
        val firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition()
        // Read once before any branch; an applicant whose user id is already in this collection
        // gets no CANDIDATE_IMPRESSION event and no view-model call, and this method itself never
        // adds ids to it.
        val candidateIds = fragment.impressionCandidateIds
        // Equal positions mean a single visible item, or -1 for both when nothing is visible, so
        // that item is handled once instead of being reported as both first and last; for example
        // positions 4 and 4 report rank 4 once, while 3 and 6 report ranks 3 and 6 and skip 4 and
        // 5.
        if (firstVisibleItemPosition == lastVisibleItemPosition) {
            // -1 is the layout manager's value for no visible item, so no lookup happens then.
            if (firstVisibleItemPosition > -1) {
                if (fragment.rmAdapter.itemCount > 0) {
                    val candidateSafe =
                        try {
                            // Any exception from the adapter lookup is sent to the crash reporter
                            // and turned into null, which skips this candidate without stopping
                            // the method.
                            fragment.rmAdapter.getApplicantOrNull(firstVisibleItemPosition)
                        } catch (e: Exception) {
                            CrashReporter.get().logException(e)
                            null
                        }
                    candidateSafe?.let {
                        val insertImpression =
                            if (!fragment.job.isUnderReview) {
                                // Call feedback for the position is cleared only when the job is
                                // not under review, and only for the first visible position; the
                                // last-position branch further down does not make this call.
                                fragment.clearCallFeedback(firstVisibleItemPosition)
                                // A missing status or one already marked as an impression is skipped.
                                when {
                                    // The match is case-sensitive: a status of "IMPRESSION" does
                                    // not match, so that applicant would still be recorded, while
                                    // a status such as "applied" gives true.
                                    it.status?.contains("impression", ignoreCase = false) !=
                                        false -> false

                                    else -> true
                                }
                            } else {
                                false
                            }
                        if (insertImpression) {
                            // The Impression carries the job id, the applicant's user id or 0 when
                            // the profile or id is missing, and "invited" when the status contains
                            // the case-sensitive text "reco"; for example a status of "reco_sent"
                            // gives "invited" and "shortlisted" gives "applied".
                            val impression =
                                Impression(
                                    fragment.job.jobId,
                                    it.applicantProfile?.userId ?: 0,
                                    when {
                                        it.status?.contains(
                                            "reco",
                                            ignoreCase = false,
                                        ) == true -> "invited"
                                        else -> "applied"
                                    },
                                )
                            when {
                                // This when has a single branch: if the user id is already in the
                                // collected ids, neither the event nor the impression call
                                // happens. Ids are sent as text, a missing profile turns both id
                                // and name into the string "null", and screening_answered is
                                // "true" only when the profile has at least one answer.
                                !candidateIds.contains(it.applicantProfile?.userId) -> {
                                    fragment.requireContext().logEvent(
                                        AnalyticsEvent.CANDIDATE_IMPRESSION,
                                        mapOf(
                                            "candidate_id".to(it.applicantProfile?.userId.toString()),
                                            "candidate_name".to(it.applicantProfile?.fullName.toString()),
                                            "job_title".to(fragment.job.jobTitle.orEmpty()),
                                            "tab_id".to(fragment.tabId),
                                            "job_id".to(fragment.job.jobId.toString()),
                                            "sub_tab_id".to(fragment.subTabId),
                                            "rank".to(firstVisibleItemPosition.toString()),
                                            "score".to(it.score.toString()),
                                            "screening_answered".to("${(it.applicantProfile?.paeAnswers?.size ?: 0) > 0}"),
                                        ),
                                    )
                                    // The event is sent before the view model records the
                                    // impression, and both happen only for a job not under review,
                                    // an applicant whose status lacks "impression", and an id not
                                    // in the collected set.
                                    fragment.applicantVM.logImpression(impression)
                                }
                            }
                        } else if (fragment.job.isUnderReview) {
                            // Under review, insertImpression is always false, so this branch runs
                            // for every applicant found, whatever its status or the collected ids
                            // hold; it sends a separate event without the screening_answered key
                            // and records no Impression.
                            fragment.requireContext().logEvent(
                                AnalyticsEvent.UNDER_REVIEW_CMP_CANDIDATE_IMPRESSION,
                                mapOf(
                                    "candidate_id".to(it.applicantProfile?.userId.toString()),
                                    "candidate_name".to(it.applicantProfile?.fullName.toString()),
                                    "job_title".to(fragment.job.jobTitle.orEmpty()),
                                    "tab_id".to(fragment.tabId),
                                    "job_id".to(fragment.job.jobId.toString()),
                                    "sub_tab_id".to(fragment.subTabId),
                                    "rank".to(firstVisibleItemPosition.toString()),
                                    "score".to(it.score.toString()),
                                ),
                            )
                        }
                    }
                }
            }
        } else {
            // With distinct positions, the first and the last item each go through the same checks
            // in turn, and each is reported with its own position as rank.
            if (firstVisibleItemPosition > -1) {
                if (fragment.rmAdapter.itemCount > 0) {
                    val candidateSafe =
                        try {
                            fragment.rmAdapter.getApplicantOrNull(firstVisibleItemPosition)
                        } catch (e: Exception) {
                            CrashReporter.get().logException(e)
                            null
                        }
                    candidateSafe?.let {
                        val insertImpression =
                            if (!fragment.job.isUnderReview) {
                                fragment.clearCallFeedback(firstVisibleItemPosition)
                                when {
                                    it.status?.contains("impression", ignoreCase = false) !=
                                        false -> false
                                    else -> true
                                }
                            } else {
                                false
                            }
                        if (insertImpression) {
                            val impression =
                                Impression(
                                    fragment.job.jobId,
                                    it.applicantProfile?.userId ?: 0,
                                    when {
                                        it.status?.contains(
                                            "reco",
                                            ignoreCase = false,
                                        ) == true -> "invited"
                                        else -> "applied"
                                    },
                                )
                            when {
                                !candidateIds.contains(it.applicantProfile?.userId) -> {
                                    fragment.requireContext().logEvent(
                                        AnalyticsEvent.CANDIDATE_IMPRESSION,
                                        mapOf(
                                            "candidate_id".to(it.applicantProfile?.userId.toString()),
                                            "candidate_name".to(it.applicantProfile?.fullName.toString()),
                                            "job_title".to(fragment.job.jobTitle.orEmpty()),
                                            "tab_id".to(fragment.tabId),
                                            "job_id".to(fragment.job.jobId.toString()),
                                            "sub_tab_id".to(fragment.subTabId),
                                            "rank".to(firstVisibleItemPosition.toString()),
                                            "score".to(it.score.toString()),
                                            "screening_answered".to("${(it.applicantProfile?.paeAnswers?.size ?: 0) > 0}"),
                                        ),
                                    )
                                    fragment.applicantVM.logImpression(impression)
                                }
                            }
                        } else if (fragment.job.isUnderReview) {
                            fragment.requireContext().logEvent(
                                AnalyticsEvent.UNDER_REVIEW_CMP_CANDIDATE_IMPRESSION,
                                mapOf(
                                    "candidate_id".to(it.applicantProfile?.userId.toString()),
                                    "candidate_name".to(it.applicantProfile?.fullName.toString()),
                                    "job_title".to(fragment.job.jobTitle.orEmpty()),
                                    "tab_id".to(fragment.tabId),
                                    "job_id".to(fragment.job.jobId.toString()),
                                    "sub_tab_id".to(fragment.subTabId),
                                    "rank".to(firstVisibleItemPosition.toString()),
                                    "score".to(it.score.toString()),
                                ),
                            )
                        }
                    }
                }
            }
            // Same flow as for the first position, but rank is the last visible position; a failed
            // lookup here does not undo the report already made for the first position.
            if (lastVisibleItemPosition > -1) {
                if (fragment.rmAdapter.itemCount > 0) {
                    val candidateSafe =
                        try {
                            fragment.rmAdapter.getApplicantOrNull(lastVisibleItemPosition)
                        } catch (e: Exception) {
                            CrashReporter.get().logException(e)
                            null
                        }
                    candidateSafe?.let {
                        val insertImpression =
                            if (!fragment.job.isUnderReview) {
                                // Unlike the first-position branch, no call feedback is cleared
                                // here; only the status decides.
                                when {
                                    it.status?.contains("impression", ignoreCase = false) !=
                                        false -> false
                                    else -> true
                                }
                            } else {
                                false
                            }
                        if (insertImpression) {
                            val impression =
                                Impression(
                                    fragment.job.jobId,
                                    it.applicantProfile?.userId ?: 0,
                                    when {
                                        it.status?.contains(
                                            "reco",
                                            ignoreCase = false,
                                        ) == true -> "invited"
                                        else -> "applied"
                                    },
                                )
                            when {
                                !candidateIds.contains(it.applicantProfile?.userId) -> {
                                    fragment.requireContext().logEvent(
                                        AnalyticsEvent.CANDIDATE_IMPRESSION,
                                        mapOf(
                                            "candidate_id".to(it.applicantProfile?.userId.toString()),
                                            "candidate_name".to(it.applicantProfile?.fullName.toString()),
                                            "job_title".to(fragment.job.jobTitle.orEmpty()),
                                            "tab_id".to(fragment.tabId),
                                            "job_id".to(fragment.job.jobId.toString()),
                                            "sub_tab_id".to(fragment.subTabId),
                                            "rank".to(lastVisibleItemPosition.toString()),
                                            "score".to(it.score.toString()),
                                            "screening_answered".to("${(it.applicantProfile?.paeAnswers?.size ?: 0) > 0}"),
                                        ),
                                    )
                                    fragment.applicantVM.logImpression(impression)
                                }
                            }
                        } else if (fragment.job.isUnderReview) {
                            fragment.requireContext().logEvent(
                                AnalyticsEvent.UNDER_REVIEW_CMP_CANDIDATE_IMPRESSION,
                                mapOf(
                                    "candidate_id".to(it.applicantProfile?.userId.toString()),
                                    "candidate_name".to(it.applicantProfile?.fullName.toString()),
                                    "job_title".to(fragment.job.jobTitle.orEmpty()),
                                    "tab_id".to(fragment.tabId),
                                    "job_id".to(fragment.job.jobId.toString()),
                                    "sub_tab_id".to(fragment.subTabId),
                                    "rank".to(lastVisibleItemPosition.toString()),
                                    "score".to(it.score.toString()),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
