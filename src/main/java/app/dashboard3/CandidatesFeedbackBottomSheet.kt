package app.dashboard3

import Bb.ApiResult
import app.ui.credits.CommonUtils
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import kotlin.jvm.internal.Ref

/**
 * The NPS dialog's submit result (NpsActionHandler type 0); [message] is the suggestion text that
 * was sent. While the call runs the spinner shows; on success the rating page gives way to the
 * referral page; a failure is shown as a snackbar and the rating page stays.
 */
class CandidatesFeedbackBottomSheet(
    val kind: Int,
    val fragment: NpsDialogFragment,
    val message: Ref.ObjectRef<String?>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is ApiResult.Loading -> fragment.binding.progress.show()

            is ApiResult.Success -> {
                fragment.binding.progress.setGone()
                CommonUtils.trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.NPS_SUBMITTED,
                    mapOf(
                        "rating" to fragment.rating.toString(),
                        "message" to message.element.toString(),
                    ),
                )
                fragment.binding.clNPS.setGone()
                fragment.binding.clReferral.show()
                CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.NPS_REFERRAL_SHOW, null)
            }

            is ApiResult.ErrorResult -> {
                fragment.binding.progress.setGone()
                fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.throwable))
            }

            else -> {}
        }
    }
}
