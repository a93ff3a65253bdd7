/*
 * Handles a result for the contact details fragment after a bottom sheet. Kind 0 dismisses the
 * sheet, then on success stores the returned client id as consultantId and submits the job update
 * with the four texts; on an error it shows a snackbar. Any other kind dismisses the sheet and
 * submits a profile update.
 */
package app.postjob.ui

import Bb.ApiResult
import app.ui.credits.getErrorMessage
import app.credits.sheets.HiltBottomSheetFragment
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.base.entities.verification.Client
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import java.lang.ref.WeakReference

class VerificationResultCallback(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: ContactDetailsFragment,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val fourthText: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(resultHolder: Any?) {
        when (kind) {
            0 -> {
                val dismissCallback = {
                    dialogRef.get()?.dismiss()
                }

                // The sheet is dismissed for every result, Loading included; if the sheet has
                // already been collected, the weak reference yields null and nothing happens.
                dismissCallback()
                if (resultHolder != ApiResult.Loading) {
                    if (resultHolder is ApiResult.Success) {
                        // With a null jobPost nothing is submitted; null data yields a null
                        // consultantId, which is still submitted.
                        fragment.jobPost?.also { jobPost ->
                            jobPost.consultantId = (resultHolder.data as Client?)?.id
                        }?.also { jobPost ->
                            fragment.submitJobUpdate(firstText, secondText, thirdText, fourthText, jobPost)
                        }
                    } else if (resultHolder is ApiResult.ErrorResult) {
                        fragment.requireContext().showContextSnackbar(
                            getErrorMessage(
                                resultHolder.throwable
                            )
                        )
                    }
                }
            }
            else -> {
                dialogRef.get()?.dismiss()
                fragment.submitProfileUpdate(firstText, secondText, thirdText, fourthText)
            }
        }
    }
}
