/*
 * Receives the ApiResult values from the referral and close-job requests started by
 * CertificateClickHandler and CloseJobAction. Every value, Loading included, first dismisses the
 * progress sheet if the sheet is still reachable. Type 0 opens a share sheet with the referral
 * text, or shows an error snackbar. Any other type shows an error snackbar, or on success clears
 * loading and the close-job UI and then runs onDismissAction.
 */
package app.brinodor

import android.os.Bundle
import app.credits.sheets.HiltBottomSheetFragment
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.credits.getErrorMessage
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.update

internal class ShareResultHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: BrinoDorCertificateFragment,
    private val shareType: Int
) : (Any?) -> Unit {
    
    // shareType 0 handles the referral share result, any other value the close-job result
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // A value that is not an ApiResult throws ClassCastException here.
        val result = value as ApiResult<*>
        // get() returns null once the sheet has been collected, and then nothing is dismissed.
        dialogRef.get()?.dismiss()
        when (shareType) {
            0 -> when (result) {
                Loading -> {}
                is Success -> {
                    // A null data or shareText gives the sheet an empty text.
                    val shareText = (result.data as ReferralShare?)?.shareText ?: ""
                    val sheet = app.ui.sheet.ComposeBottomSheetFragment()
                    // The text travels in the arguments bundle under "share_text", which survives
                    // the sheet being recreated.
                    sheet.arguments = Bundle().apply {
                        putString("share_text", shareText)
                    }
                    // Using childFragmentManager ties the share sheet's lifetime to this fragment.
                    sheet.show(fragment.childFragmentManager, "AppShareBottomSheet")
                }

                is ErrorResult -> {
                    fragment.requireContext().showContextSnackbar(getErrorMessage(result.exception))
                }

                else -> {}
            }
            else -> when (result) {
                is ErrorResult -> {
                    fragment.requireContext().showContextSnackbar(getErrorMessage(result.exception))
                }

                is Success -> {
                    // The state is cleared before onDismissAction runs, so the callback already
                    // sees loading and the close-job UI switched off.
                    fragment.uiState.update { 
                        it.copy(isLoading = false, showCloseJobUi = false) 
                    }
                    fragment.onDismissAction.invoke()
                }

                else -> {}
            }
        }
    }
}
