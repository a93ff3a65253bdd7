/*
 * Chooses at most one onboarding hint for the first visible applicant row of a SolroBexFragment
 * list, using layout positions, the selected tab and preference flags. An audio info overlay comes
 * first, then a hired info dialog, then a skilled candidate tip. Each hint clears its preference
 * flag when shown, so it appears only once.
 */
package app.solrobex

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.utils.JhRecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.applicant.ui.JobDetailsViewHolder
import app.user.prefs.AnalyticsEvent
import util.PreferenceUtils
import app.ui.credits.logEvent

class InfoDialogCoroutine(private val fragment: SolroBexFragment) {
    suspend fun run() {
        // Suspends 500 ms before the layout manager is asked for positions.
        delay(500)
        var jobPosition = fragment.layoutManager.findFirstVisibleItemPosition()
        if (jobPosition == RecyclerView.NO_POSITION) {
            // If no item is partly visible (NO_POSITION, -1), it falls back to the first
            // completely visible item.
            jobPosition = fragment.layoutManager.findFirstCompletelyVisibleItemPosition()
        }
        // Only real positions (0 or more) go on. Otherwise no hint is shown.
        if (jobPosition > RecyclerView.NO_POSITION) {
            val applicant = fragment.rmAdapter.getApplicantOrNull(jobPosition)
            val v = (fragment.binding.rvRecyclerView as JhRecyclerView).findViewHolderForAdapterPosition(jobPosition)
            // With no tab selected, it behaves as if the seenJobIds tab were selected.
            val selectedTabId = fragment.tabs.find { it.isSelected == true }?.id ?: fragment.seenJobIds
            // The flag defaults to true, so the audio hint is allowed until it has been shown
            // once.
            if (AppPrefs.preferences.getBoolean("show_audio_info_dialog", true)) {
                if (selectedTabId == fragment.seenJobIds && v is JobDetailsViewHolder) {
                    val applicantProfile = applicant?.applicantProfile
                    // The audio path needs a JobDetailsViewHolder on the seenJobIds tab and a
                    // non-empty audio URL for the applicant.
                    if (!applicantProfile?.audioUrl.isNullOrEmpty()) {
                        if (fragment.job.viewType !in arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal)) {
                            // For other job view types this returns at once, so the hired and
                            // skilled hints are skipped as well.
                            return
                        }
                        // && binds tighter than ||, so a obviVex tab passes here even when
                        // it is not selected.
                        fragment.tabs.find { it.isSelected == true && it.id == fragment.seenJobIds || it.id == fragment.obviVex } ?: return
                        // The position is read again, this time falling back to the last visible
                        // item rather than the first completely visible one.
                        var jobPosition2 = fragment.layoutManager.findFirstVisibleItemPosition()
                        if (jobPosition2 == RecyclerView.NO_POSITION) {
                            jobPosition2 = fragment.layoutManager.findLastVisibleItemPosition()
                        }
                        if (jobPosition2 > RecyclerView.NO_POSITION) {
                            val holder = (fragment.binding.rvRecyclerView as JhRecyclerView).findViewHolderForAdapterPosition(jobPosition2)
                            if (holder is JobDetailsViewHolder) {
                                if (AppPrefs.preferences.getBoolean("show_audio_info_dialog", true)) {
                                    fragment.audioInfoHolder = holder
                                    val event = AnalyticsEvent.CMP_AUDIO_INFO_SHOWN
                                    // A missing applicant gives the string "null", because
                                    // toString is called on a nullable value.
                                    val candidateId = fragment.rmAdapter.getApplicantOrNull(holder.bindingAdapterPosition)?.user_id.toString()
                                    val eventParams = mapOf("candidate_id" to candidateId, "tab_id" to fragment.currentTabId, "job_id" to fragment.job.jobId.toString())
                                    fragment.logEvent(event, eventParams)
                                    fragment.audioInfoShown = true
                                    val composeView = holder.binding.composeView as ComposeView
                                    composeView.setContent {
                                        holder.AudioInfoContent()
                                    }
                                    // The flag is cleared after the overlay is set, so later runs
                                    // skip the audio path.
                                    PreferenceUtils.putBoolean(AppPrefs.preferences, "show_audio_info_dialog", false)
                                }
                            }
                        }
                        // Once the audio conditions pass, it returns whether or not the overlay
                        // was shown.
                        return
                    }
                }
            }
            // On the obviVex tab the holder's status flow is updated, and the dialog flag is taken
            // from the same preference.
            if (AppPrefs.preferences.getBoolean("show_hired_info_dialog", true) && selectedTabId == fragment.obviVex && v is JobDetailsViewHolder) {
                val status = v.status
                status.update { value ->
                    value.copy(showHiredInfoDialog = AppPrefs.preferences.getBoolean("show_hired_info_dialog", true))
                }
            } else if (AppPrefs.preferences.getBoolean("show_skilled_tip", true) && v is JobDetailsViewHolder) {
                // Only applicants whose isSkilledCandidate equals 1 get the skilled tip.
                if (applicant?.applicantProfile?.isSkilledCandidate == 1) {
                    val skilledCandidate = v
                    val showSkilledTip = AppPrefs.preferences.getBoolean("show_skilled_tip", true)
                    val selectedItem = skilledCandidate.selectedItem

                    if (showSkilledTip) {
                        // The first time, the preference is cleared and selectedItem is set to
                        // true, which shows the tip once.
                        PreferenceUtils.putBoolean(AppPrefs.preferences, "show_skilled_tip", false)
                        selectedItem.value = true
                    } else {
                        selectedItem.value = false
                    }
                }
            }
        }
    }
}
