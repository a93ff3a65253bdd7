/*
 * Acts as one function object that routes an incoming value to one of three behaviours, chosen by
 * the mode number each secondary constructor fixes: 0 for a close-job API result, 1 for a hiring
 * API result, 2 for a PIN box text change. The four untyped fields hold whatever that mode needs,
 * and invoke casts them back to the types its constructor took, so a field's meaning depends on
 * the mode. For the API results, success updates the owning fragment's views, analytics and
 * counters, and an error shows a snackbar. For PIN input, the edited code goes to a callback and
 * focus moves between the boxes.
 */
package app.brinodor

import android.os.Bundle
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.solrobex.SolroBexCallback
import app.ui.text.getErrorMessage
import app.ui.credits.trackFragmentEvent
import app.common.observeLiveData
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.text.setGone as gone
import app.ui.text.hideKeyboard
import app.ui.text.setInvisible as invisible
import app.ui.text.show
import app.ui.text.showContextSnackbar
import app.ui.text.showCustomToast
import app.ui.text.toJsonArray
import app.user.prefs.AnalyticsEvent
import app.user.prefs.InvitationStatus
import com.lanletra.base.utils.toHtmlSpan
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.network.CloseJobResponse
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Handles the close-job result (0), the hiring result (1) and a PIN digit input change (2).
class JobActionHandler private constructor(
    private val trackingId: Int,
    private val resultType: Int,
    private val dispatchTarget: Any?,
    private val handleResponse: Any?,
    private val jobActionTarget: Any?,
): (Any?) -> Unit {

    /**
     * Builds the close-job handler: arg is later logged as the close reason, and resultType
     * together with the id set decides whether the certificate sheet is shown.
     */
    constructor(
        target: CloseJobDialogFragment,
        arg: String?,
        resultType: Int,
        jobActionTarget: HashSet<Int>,
    ) : this(
        0,
        resultType = resultType,
        dispatchTarget = target,
        handleResponse = arg,
        jobActionTarget = jobActionTarget,
    )

    /**
     * Builds the PIN handler: pos is the index of the edited box, string is the code before the
     * edit, list holds the boxes' focus requesters in order, and callback receives the new code.
     */
    constructor(
        pos: Int,
        string: String,
        list: List<FocusRequester>,
        callback: (String) -> Unit
    ) : this(
        2,
        resultType = pos,
        dispatchTarget = callback,
        handleResponse = string,
        jobActionTarget = list
    )

    /**
     * Builds the hiring handler: resultType is the applicant's adapter position, used to refresh
     * that row.
     */
    constructor(
        target: SolroBexFragment,
        status: InvitationStatus,
        calculateOverallMatch: Applicant,
        resultType: Int
    ) : this(
        1,
        resultType = resultType,
        dispatchTarget = target,
        handleResponse = status,
        jobActionTarget = calculateOverallMatch
    )

    /**
     * Casts o and the fields by mode; a value of another type throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when(trackingId) {
            0 -> {
                val result = o as ApiResult<*>
                val fragment = dispatchTarget as CloseJobDialogFragment

                when (result) {
                    is Success -> {
                        // Logs the close with the job id, the reason text, the selected sub
                        // position and the selected option ids as a JSON array string.
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.MANUAL_JOB_CLOSE,
                            mapOf(
                                Pair("job_id", fragment.jobId.toString()),
                                Pair("close_reason", handleResponse.toString()),
                                Pair("close_reason_id", fragment.adapter.selectedSubPosition.toString()),
                                Pair("close_sub_reason_id", fragment.adapter.selectedOptionIds
                                    .toJsonArray().toString()),
                            )
                        )
                        // Refreshes the profile, hides the keyboard on the response field and runs
                        // the fragment's close action before choosing what to show next.
                        fragment.profileVM.getUserProfile()
                        hideKeyboard(fragment.binding.etResponse)
                        fragment.onCloseAction()

                        // The certificate sheet appears only when resultType is 1, the set holds
                        // exactly the id 1, and the fragment is editable; a set such as {1, 3}
                        // fails the size check and falls through to the result view.
                        if (resultType == 1
                            && (jobActionTarget as HashSet<Int>).size == 1
                            && jobActionTarget.contains(1)
                            && fragment.isEditable
                        ) {
                            // Arguments carry the job code, title and duration, plus a fresh
                            // CertificateUiState.
                            val certificateBottomSheet = BrinoDorCertificateFragment().apply {
                                arguments = Bundle().apply {
                                    putString("job_openings", fragment.jobCode)
                                    putString("job_title", fragment.jobTitle)
                                    putString("duration", fragment.jobDiff)
                                    putSerializable("ui_state", CertificateUiState())
                                }
                            }
                            certificateBottomSheet.show(
                                fragment.parentFragmentManager,
                                "JobCertificateBottomSheet"
                            )
                            // Waits one second while the fragment is RESUMED, then dismisses the
                            // dialog; if the fragment drops below RESUMED first, the delay is
                            // cancelled and starts over on return.
                            fragment.lifecycleScope.launch {
                                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                    delay(1000)
                                    fragment.dismiss()
                                }
                            }
                        } else {
                            // data may be null; every safe call then yields null, so the default
                            // icon shows, the chip and link become invisible and all three texts
                            // are cleared.
                            val data = result.data as CloseJobResponse?
                            // Header image chosen by the response's image type
                            fragment.binding.ivIcon.setImageResource(
                                when (data?.imgType) {
                                    "PARTY" -> R.drawable.ic_job_close_party
                                    "THUMBS_UP1" -> R.drawable.ic_job_close_thumbs_up
                                    else -> R.drawable.ic_job_close_done
                                }
                            )

                            if (data?.showReferButton == true) {
                                fragment.binding.referralChip.show()
                            } else {
                                fragment.binding.referralChip.invisible()
                            }

                            if (data?.showNeedHelp == true) {
                                fragment.binding.linkTextView.show()
                            } else {
                                fragment.binding.linkTextView.invisible()
                            }

                            fragment.binding.h1Text.text = data?.h1Text?.toHtmlSpan()
                            fragment.binding.h2Text.text = data?.h2Text?.toHtmlSpan()
                            fragment.binding.h3Text.text = data?.h3Text?.toHtmlSpan()

                            // Expands the result panel and removes the content section from the
                            // layout.
                            fragment.binding.expandableLayout.expand()
                            fragment.binding.clContent.gone()
                        }
                    }

                    is ErrorResult ->
                        fragment.context?.showContextSnackbar(result.error.getErrorMessage())

                    Loading -> {}

                    // An empty-credit answer does not apply to closing a job.
                    else -> {}
                }
            }
            1 -> {
                val result = o as ApiResult<*>
                val fragment = dispatchTarget as SolroBexFragment

                when (result) {
                    is ErrorResult ->
                        fragment.requireContext().showContextSnackbar(result.error.getErrorMessage())

                    is Success -> {
                        // Only a HIRED status changes the count and the row; any other status
                        // still gets the toast.
                        if (handleResponse as InvitationStatus? == InvitationStatus.HIRED) {
                            fragment.hiredCount += 1
                            (jobActionTarget as Applicant).viewType = ViewType.HIRING_UNDO.ordinal
                            fragment.rmAdapter.notifyItemChanged(resultType)

                            // Adds the count of the tab at index 2 to the hires made here and
                            // compares it with the job's openings, where a null value counts as 0;
                            // for example 3 plus 2 against 5 openings triggers the certificate
                            // lookup.
                            val hiringCount = fragment.tabAdapter.currentList[2].count + fragment.hiredCount
                            if (hiringCount == (fragment.job.noOfOpenings?.toInt() ?: 0)) {
                                // Observes whether a certificate was already shown for this job
                                // and hands the answer to a SolroBexCallback built with the
                                // fragment.
                                observeLiveData(
                                    fragment,
                                    fragment.applicantVM.findCertificateShownByJobId(fragment.job.jobId),
                                    SolroBexCallback(fragment, 18)
                                )
                            }
                        }
                        // The success data is cast to String and shown as the toast message.
                        fragment.requireContext().showCustomToast(
                            0,
                            result.data as String
                        )
                    }

                    else -> {}
                }
            }
            else -> {
                val text = (o as TextFieldValue).text
                // Only an empty or single-character value is handled; a paste of two or more
                // characters is ignored.
                if (text.length <= 1) {
                    // Rebuilds the code from the previous string: old "123" with box 1 set to "5"
                    // gives "153", and box 1 cleared gives "13", so later digits shift left; old
                    // "12" with box 2 typed "7" appends, giving "127".
                    val chars = (handleResponse as String).toMutableList()
                    if (resultType < chars.size) {
                        if (text.isNotEmpty()) {
                            chars[resultType] = text.single()
                        } else {
                            chars.removeAt(resultType)
                        }
                    } else {
                        if (text.isNotEmpty()) {
                            chars.add(text.single())
                        }
                    }
                    // Caps the code at four characters before it reaches the callback.
                    val result = chars.joinToString("").take(4)

                    (dispatchTarget as (String) -> Unit).invoke(result)

                    // Focus moves forward only from boxes 0 to 2 and back from any box after the
                    // first; getOrNull skips an index past the list's end.
                    val controllers = jobActionTarget as List<FocusRequester?>
                    // Move focus to the next box after typing, back to the previous one after deleting
                    if (text.isNotEmpty() && resultType < 3) {
                        controllers.getOrNull(resultType + 1)?.requestFocus()
                    } else if (text.isEmpty() && resultType > 0) {
                        controllers.getOrNull(resultType - 1)?.requestFocus()
                    }
                }
            }
        }
    }
}
