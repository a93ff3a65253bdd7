package app.dashboard3

import android.content.Intent
import androidx.fragment.app.DialogFragment
import Bb.ApiResult
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import java.lang.ref.WeakReference

/**
 * Results of the NPS dialog's two follow-up calls; the progress sheet (held weakly) is closed
 * first in both:
 * - declining the nudge (constructed fragment first): the dialog closes whatever the answer;
 * - asking for the referral link (constructed reference first): on success the share sheet opens
 *   with the link's text and the dialog closes; a failure shows a snackbar.
 */
class NpsResultHandler private constructor(
    private val fragment: NpsDialogFragment,
    private val progressRef: WeakReference<DialogFragment>,
    private val kind: Int,
) : (Any?) -> Unit {

    constructor(fragment: NpsDialogFragment, progressRef: WeakReference<DialogFragment>) :
        this(fragment, progressRef, 0)

    constructor(progressRef: WeakReference<DialogFragment>, fragment: NpsDialogFragment) :
        this(fragment, progressRef, 1)

    override fun invoke(result: Any?) {
        if (result is ApiResult.Loading) return
        progressRef.get()?.dismiss()
        when (kind) {
            0 -> {
                CommonUtils.trackFragmentEvent(fragment, AnalyticsEvent.NPS_USER_CLOSED, null)
                fragment.dismiss()
            }

            else -> when (result) {
                is ApiResult.Success -> {
                    val shareText = (result.data as ReferralShare?)?.shareText
                    if (shareText != null) {
                        fragment.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, shareText),
                                null,
                            ),
                        )
                    }
                    fragment.dismiss()
                }

                is ApiResult.ErrorResult ->
                    fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.throwable))

                else -> {}
            }
        }
    }
}
