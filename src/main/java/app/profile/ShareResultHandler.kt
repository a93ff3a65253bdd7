/*
 * Handles API results that arrive after a progress sheet was shown on the settings screen. Each
 * mode first dismisses that sheet if it still exists. Mode 0 takes a referral share result and
 * opens the share sheet with its text. On success, mode 1 signs out with false and any other mode
 * with true. In every mode an ErrorResult shows a snackbar with the mapped message.
 */
package app.profile

import android.os.Bundle
import app.common2.showErrorSnackbarInView
import app.credits.sheets.HiltBottomSheetFragment
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.share.AppShareBottomSheetFragment
import app.ui.credits.getErrorMessage
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.ui.profile.SettingFragment
import java.lang.ref.WeakReference

/**
 * The weak reference lets the progress sheet be collected once it closes; get() then returns null
 * and the dismissal is skipped.
 */
class ShareResultHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: SettingFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                // Runs before the result is checked, so a Loading emission also closes the
                // progress sheet.
                dialogRef.get()?.dismiss()
                val result = response as ApiResult<*>?
                when (result) {
                    is Success -> {
                        // A null share or share text gives an empty share_text.
                        val share = result.value as ReferralShare?
                        val share_text = share?.shareText ?: ""
                        AppShareBottomSheetFragment().apply {
                            arguments = Bundle().apply { putString("share_text", share_text) }
                            // Shown on the child fragment manager, so the share sheet belongs to
                            // the settings fragment.
                            show(fragment.childFragmentManager, "AppShareBottomSheet")
                        }
                    }

                    is ErrorResult ->
                        fragment.view?.rootView?.showErrorSnackbarInView(
                            getErrorMessage(result.throwable)
                        )

                    // Loading and null do nothing beyond the dismissal above.
                    Loading, null -> Unit
                }
            }

            // Modes 1 and the last mode differ only in the argument passed to signOut.
            1 -> {
                dialogRef.get()?.dismiss()
                val result = response as ApiResult<*>?
                when (result) {
                    is Success -> fragment.signOut(false)
                    is ErrorResult ->
                        fragment.view?.rootView?.showErrorSnackbarInView(
                            getErrorMessage(result.throwable)
                        )

                    else -> Unit
                }
            }

            else -> {
                dialogRef.get()?.dismiss()
                val result = response as ApiResult<*>?
                when (result) {
                    is Success -> fragment.signOut(true)
                    is ErrorResult ->
                        fragment.view?.rootView?.showErrorSnackbarInView(
                            getErrorMessage(result.throwable)
                        )

                    else -> Unit
                }
            }
        }
    }

}
