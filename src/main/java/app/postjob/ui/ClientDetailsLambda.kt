/*
 * Handles the client details screen's callbacks as one function object, where the index fixed at
 * construction picks the job. Index 0 and 2 copy edited client name or address text into jobPost
 * and clear that field's error. Index 1 reacts to a client creation result. Any other index
 * handles the save click. The save click validates the fields, logs the click, links a matching
 * saved client and then posts the job. Depending on team membership, plan rules, the host activity
 * and the remaining job count, it either posts at once or first goes through a
 * ClientDetailsPostAction.
 */
package app.postjob.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.text.hideKeyboard
import app.credits.sheets.HiltBottomSheetFragment
import app.dashboard.CallbackHandler
import app.dashboard3.shouldShowJobPlanScreen as requiresPlanCheck
import app.common.observeLiveData
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import java.lang.ref.WeakReference

class ClientDetailsLambda(fragment: ClientDetailsFragment, index: Int) : (Any?) -> Unit {
    val callbackHandler: ClientDetailsFragment = fragment
    val mcb: Int = index

    override fun invoke(value: Any?) {
        when (mcb) {
            0 -> {
                // The cast throws if value is null or not a String. The same holds for the address
                // branch below.
                val clientName = value as String
                callbackHandler.jobPost?.clientName = clientName
                callbackHandler.clearClientNameError()
            }
            1 -> {
                // A null result or any result type other than ErrorResult or Success leaves the
                // screen in place.
                val clientCreationApiResult = value as ApiResult<*>?
                when (clientCreationApiResult) {
                    is ErrorResult -> {
                        // Error and success are handled alike: the top of the back stack is
                        // popped.
                        callbackHandler.findNavController().popBackStack()
                    }
                    is Success -> {
                        callbackHandler.findNavController().popBackStack()
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                val address = value as String
                callbackHandler.jobPost?.interviewAddress = address
                callbackHandler.clearInterviewAddressError()
            }
            else -> {
                // Only the cast is needed here: it throws if the callback is given anything but a
                // View, and the view itself is never used.
                value as View
                callbackHandler.binding.run {
                    // Keyboards are hidden and focus moves to the save button before validation,
                    // so a pending focus-loss event from either text field fires first.
                    etClientName.hideKeyboard()
                    etInterviewAddress.hideKeyboard()
                    saveNext.requestFocus()
                    // Failed validation skips everything below. The button then stays enabled so
                    // the user can fix the fields and try again.
                    if (callbackHandler.validateInputs()) {
                        // The button is disabled before any posting path starts and is not
                        // re-enabled in this method. If jobPost is null, no path runs and it stays
                        // disabled.
                        saveNext.isEnabled = false
                        callbackHandler.binding.run {
                            val clientName = etClientName.text.toString()
                            val interviewAddress = "${etInterviewAddress.text}"
                            val eventName =
                                AnalyticsEvent.CLIENT_DETAILS_SAVE_DETAILS_CLICKED
                            val mapOf =
                                mapOf("job_edit" to "${callbackHandler.jobPost?.hasJobId()}",
                                    "job_id" to "${callbackHandler.jobPost?.jobId}",
                                    "client_name" to etClientName.text.toString(),
                                    "job_interview_address" to "${callbackHandler.selectedClient?.clientAddress}",
                                    "is_first_job" to "${callbackHandler.isFirstJob}")
                            CommonUtils.trackFragmentEvent(callbackHandler,eventName, mapOf)
                            val userCompany = callbackHandler.user.company
                            if (userCompany != null) {
                                // The match needs both name and address to be equal to the entered
                                // text exactly, and the first hit wins. With no match, or with no
                                // company or client list, clientId keeps whatever value it already
                                // had.
                                val clients = userCompany.clients
                                if (clients != null) {
                                    val client2 = clients
                                        .firstOrNull {
                                            it.clientAddress == interviewAddress && it.clientName == clientName
                                        }
                                    if (client2 != null) {
                                        callbackHandler.jobPost?.clientId = client2.id
                                    }
                                }
                            }
                            callbackHandler.jobPost?.run {
                                this.clientName = clientName
                                clientAddress = interviewAddress
                                // Posting happens straight away only when the user is not on a
                                // team and requiresPlanCheck returns false. For example, a solo
                                // user with no plan check posts directly, while a team member
                                // always takes the else path.
                                if (!AppPrefs.preferences.getBoolean("isPartOfTeam",
                                        false) && !this.requiresPlanCheck()) {
                                    // A null allowDuplicatePost is treated as false.
                                    val postingAllowed = callbackHandler.allowDuplicatePost ?: false
                                    callbackHandler.postJob(this, callbackHandler.isJobEdit,
                                        postingAllowed)
                                } else {
                                    // The argument order picks the mode. action2 (job post first)
                                    // navigates on with the post, and action3 (fragment first)
                                    // posts it directly.
                                    val action2 = ClientDetailsPostAction(this,callbackHandler)
                                    val action3 = ClientDetailsPostAction(callbackHandler,
                                        this)
                                    // Inside PostJobV2Activity, the navigate action runs at once
                                    // with no progress sheet and no lookup.
                                    if (callbackHandler.requireActivity() is PostJobV2Activity) {
                                        action2.invoke()
                                    } else {
                                        // When basic jobs are left and the user is not on a team,
                                        // the job posting limit is looked up. metadataVM is
                                        // force-unwrapped, so a null metadataVM throws here.
                                        if (AppPrefs.preferences.getInt("monthlyBasicJobsLeft",
                                                0) > 0 && !AppPrefs.preferences
                                                .getBoolean("isPartOfTeam",
                                                    false)
                                        ) {
                                            val fragmentManager =
                                                callbackHandler.parentFragmentManager
                                            val progressDialogFragment: DialogFragment =
                                                HiltBottomSheetFragment()
                                            if (fragmentManager != null) {
                                                progressDialogFragment.show(fragmentManager,
                                                    "ProgressDialogFragment")
                                            }
                                            // Each observer gets only a weak reference to the
                                            // progress sheet, so holding the observer does not
                                            // keep the sheet alive.
                                            val progressDialogRef =
                                                WeakReference(progressDialogFragment)
                                            callbackHandler.observeLiveData(
                                                callbackHandler.metadataVM!!.getJobPostingLimit(),
                                                CallbackHandler(
                                                    progressDialogRef,
                                                    action2,
                                                    callbackHandler,
                                                    action3,
                                                    7))
                                        } else {
                                            val fragmentManager =
                                                callbackHandler.parentFragmentManager
                                            val progressDialogFragment: DialogFragment =
                                                HiltBottomSheetFragment()
                                            if (fragmentManager != null) {
                                                progressDialogFragment.show(fragmentManager,
                                                    "ProgressDialogFragment")
                                            }
                                            val progressDialogRef =
                                                WeakReference(progressDialogFragment)
                                            // In every other case, SKU metadata for the post's
                                            // category and city is looked up. A null jobPost value
                                            // would reach the lookup as the string "null".
                                            callbackHandler.observeLiveData(
                                                callbackHandler.viewModel.observeSkuMetadata(
                                                    "${callbackHandler.jobPost?.categoryId}",
                                                    "${callbackHandler.jobPost?.jobCityId}"
                                                ),
                                                CloseJobDialogFragment(
                                                    progressDialogRef,
                                                    callbackHandler,
                                                    action3,
                                                    1))
                                        }
                                    }
                                }
                            }
                        }
                        return
                    }
                }
            }
        }
    }
}
