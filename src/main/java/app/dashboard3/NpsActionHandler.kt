/*
 * Carries out one action of the NPS dialog, chosen by the type number given at construction,
 * working on the dialog fragment's binding and view models. Some branches only change views or
 * close the dialog. Others start a request, observe the returned LiveData with the fragment's
 * viewLifecycleOwner and hand each emitted value to a separate result handler. The request
 * branches for declining and for referrals first show a progress dialog in the parent fragment
 * manager and pass on only a weak reference to it. Types 3 and 4 read their input from p1, and the
 * other branches ignore it.
 */
package app.dashboard3

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.lanletra.recruiter.data.entities.nps.NpsOption
import com.lanletra.recruiter.data.entities.nps.NpsResponse

import app.user.prefs.AnalyticsEvent
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.dashboard3.DialogResultHandler as NpsResultHandler
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showContextSnackbar
import helpers.clear
import helpers.isEmpty
import Bb.ApiResult
import app.ui.credits.CommonUtils

import java.lang.ref.WeakReference
import java.util.HashSet

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * As a (Any?) -> Unit, one instance can be passed wherever a one-argument callback is expected.
 */
class NpsActionHandler constructor(val fragment: NpsDialogFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {


        when(type){

            0 -> {
                // Suggestion text is sent only while its field is visible, which type 3 arranges
                // when "Other" is selected. A hidden field gives null.
                val msg = if (fragment.binding.etSuggestions.isVisible) fragment.binding.etSuggestions.text.toString() else null
                // The message is shared with the result callback, which may still change it
                val message = Ref.ObjectRef<String?>()
                // An empty string becomes null, so "" and a hidden field are submitted the same
                // way.
                message.element = if (msg.isNullOrEmpty()) null else msg
                val resultHandler = CandidatesFeedbackBottomSheet(1, fragment, message)
                // The rating and selected options are read at the moment of submission. Each value
                // the LiveData emits while the view lifecycle is active goes to the handler.
                fragment.metadataVM.submitFeedback(
                    fragment.rating,
                    fragment.adapter.selectedOptions,
                    message.element
                ).observe(fragment.viewLifecycleOwner) {
                    resultHandler.invoke(it)
                }
            }

            1 -> {
                val fragmentManager = fragment.parentFragmentManager
                // A new progress dialog is created on every call and shown under the tag
                // "ProgressDialogFragment".
                val progressDialog: DialogFragment = ProgressDialogFragment()
                if (fragmentManager != null) {
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                // Only a weak reference reaches the result handler, so the dialog can still be
                // collected once it is gone.
                val reference: WeakReference<DialogFragment> =
                    WeakReference(progressDialog)

                // The (fragment, reference) order here and the (reference, fragment) order in the
                // referral branch select different constructors of the aliased handler.
                val resultHandler = NpsResultHandler(
                    fragment,
                    reference
                )
                fragment.appViewModel.declineNpsNudge().observe(
                    fragment.viewLifecycleOwner
                ) {
                    resultHandler.invoke(it)
                }
            }

            2 -> {
                CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.NPS_REFERRAL_CLOSE)
                fragment.dismiss()
            }

            3 -> {
                // Fails with a ClassCastException unless p1 is a java.util.HashSet of the selected
                // options.
                val checkData = p1 as HashSet<NpsOption>
                // The label is matched case-insensitively, so "other" or "OTHER" also count.
                val hasOther = checkData.find {
                    it.optionLabel.equals("Other", ignoreCase = true)
                }
                if (hasOther != null) {
                    // With Other chosen, submit is enabled only while the suggestion field has
                    // text. The fragment's textWatcher is attached after the header and field are
                    // shown.
                    fragment.binding.chipSubmit.isEnabled = !fragment.binding.etSuggestions.isEmpty()
                    fragment.binding.tvHeader.show()
                    fragment.binding.etSuggestions.show()
                    fragment.binding.etSuggestions.addTextChangedListener(fragment.textWatcher)
                }
                else {
                    // The watcher is detached before the field is cleared and hidden. Submit then
                    // depends only on whether any option is selected, so an empty set disables it.
                    fragment.binding.etSuggestions.removeTextChangedListener(fragment.textWatcher)
                    fragment.binding.etSuggestions.clear()
                    fragment.binding.tvHeader.setGone()
                    fragment.binding.etSuggestions.setGone()
                    fragment.binding.chipSubmit.isEnabled = checkData.isNotEmpty()
                }

            }

            4 -> {
                // Progress stays visible from a Loading value until a Success or ErrorResult
                // arrives. Any other value, null included, changes nothing.
                when (p1) {
                    is ApiResult.Success -> {
                        fragment.binding.progress.setGone()
                        // Only the cast checks the response before it is stored on the fragment,
                        // and null data stores null.
                        fragment.response = p1.data as NpsResponse?
                    }

                    is ApiResult.ErrorResult -> {
                        fragment.binding.progress.setGone()
                        fragment.requireContext().showContextSnackbar(
                            CommonUtils.getErrorMessage(
                                p1.throwable
                            )
                        )
                    }

                    is ApiResult.Loading -> {
                        fragment.binding.progress.show()
                    }

                    else -> {}
                }
            }

            else -> {

                // The click event is tracked first, then the same progress-dialog setup as type 1
                // runs, before appReferral is called with "NPS".
                CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.NPS_REFERRAL_CLICKED)
                val fragmentManager = fragment.parentFragmentManager
                val progressDialog: DialogFragment = ProgressDialogFragment()
                if (fragmentManager != null) {
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                val reference: WeakReference<DialogFragment> =
                    WeakReference(progressDialog)
                val resultHandler = NpsResultHandler(
                    reference,
                    fragment
                )
                fragment.viewModel.appReferral("NPS").observe(
                    fragment.viewLifecycleOwner
                ) {
                    resultHandler.invoke(it)
                }
            }
        }
    }
}
