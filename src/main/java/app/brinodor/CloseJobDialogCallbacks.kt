/*
 * Routes the close-job dialog's callbacks by kind: 0 dismisses, 1 loads reasons, 2 reacts to typed
 * response text, 3 submits the close request, and any other kind requests a referral. What param
 * holds depends on the kind: a Result for 1, a String for 2, and it is unused otherwise. Kind 3
 * and the referral path observe LiveData with viewLifecycleOwner, so they must run while the
 * dialog's view exists.
 */
package app.brinodor

import androidx.appcompat.widget.AppCompatRadioButton
import app.common2.EditTextUtils
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.dispatch2.ActionCallback as ReferralResultHandler
import Bb.ApiResult.ErrorResult
import app.result.Result
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.data.viewModels.DashboardVM
import java.lang.ref.WeakReference

class CloseJobDialogCallbacks(
  private val dialog: CloseJobDialogFragment,
  private val kind: Int
) : Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    when (kind) {
          0 -> {
              dialog.dismiss()
          }
          1 -> {
              // A null result, an error or any other state leaves the current list untouched.
              val result: Result? = param as Result?
              when (result) {
                  is Success -> {
                      @Suppress("UNCHECKED_CAST")
                      val reasons: List<Reason>? = result.value as List<Reason>?
                      if (reasons != null) {
                          val adapter: ReasonAdapter = dialog.adapter
                          val list: ArrayList<Reason> = adapter.reasons
                          // The adapter's own list is cleared and refilled in place, and
                          // notifyDataSetChanged redraws every row because any position may have
                          // changed.
                          list.clear()
                          list.addAll(reasons)
                          adapter.notifyDataSetChanged()
                      }
                  }

                  is ErrorResult ->
                      Unit

                  else -> Unit
              }
          }
          2 -> {
              // Once a response is typed and nothing is selected, pick the "NONE" option.
              if ((param as String).length > 0) {
                  val adapter: ReasonAdapter = dialog.adapter
                  // -1 means no option is selected yet. The NONE option is chosen by clicking its
                  // radio button, which only works for rows that have a bound view holder; a NONE
                  // row that is not laid out is skipped. Every NONE item found gets clicked.
                  if (adapter.selectedPosition == -1) {
                      adapter.reasons.forEachIndexed { index, item ->
                          if (item.optionType == "NONE") {
                              (
                                  (dialog.binding.recyclerView
                                  .findViewHolderForAdapterPosition(index) as? OptionVH)
                                  ?.binding
                                  ?.radioButton as AppCompatRadioButton?)?.performClick()
                          }
                      }
                  }
              }
          }
          3 -> {
              val adapter: ReasonAdapter = dialog.adapter
              // The reason and option ids are captured here so CloseJobCallback receives the same
              // values together with the response.
              val selectedReasonId: Int = adapter.selectedReasonId
              val selectedOptionIds = adapter.selectedOptionIds
              // When EditTextUtils.isEmpty reports the field empty, null is sent instead of the
              // text.
              val response: String? =
                  if (!EditTextUtils.isEmpty(dialog.binding.etResponse))
                      dialog.binding.etResponse.text.toString()
                  else null
              // The result is observed with the view's lifecycle, so observation stops when the
              // view is destroyed; CloseJobCallback kind 0 handles the outcome.
              dialog.jobPostVM.closeJob(
                dialog.jobId,
                dialog.adapter.selectedReasonId,
                dialog.adapter.selectedOptionIds,
                response).observe(
                dialog.viewLifecycleOwner,
                FunctionObserver(
                  CloseJobCallback(
                    dialog,
                    response,
                    selectedReasonId,
                    selectedOptionIds),
                  0))
          }
          else -> {
              CommonUtils.trackFragmentEvent(
                  dialog,
                  AnalyticsEvent.CLOSE_JOB_REFERRAL_CLICKED
              )
              // A progress dialog is shown while the referral loads. The handler gets only a
              // WeakReference to it, so the handler does not keep the dialog alive once it is
              // gone.
              val progressDialog = ProgressDialogFragment()
              val fragmentManager = dialog.parentFragmentManager

              fragmentManager?.let {
                  progressDialog.show(it, "ProgressDialogFragment")
              }
              val weakProgressDialog = WeakReference(progressDialog)
              val viewModel: DashboardVM = dialog.dashboardViewModel.value
              // ReferralResultHandler kind 1 handles the result and receives the progress dialog
              // reference and this dialog.
              val referralLiveData = viewModel.appReferral("CLOSE_JOB")
              referralLiveData.observe(
                  dialog.viewLifecycleOwner,
                  FunctionObserver(ReferralResultHandler(1, weakProgressDialog, dialog), 0))
          }
      }
  }
}
