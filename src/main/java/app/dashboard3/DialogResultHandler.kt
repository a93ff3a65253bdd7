/*
 * Handles the results of two requests made by NpsDialogFragment with a single function class. The
 * constructor called decides which branch runs, and so does when the borrowed progress dialog is
 * closed. The sharing branch closes progress first and the closing branch closes it last. Both
 * branches close the NPS dialog only on success and leave it open on error, showing a snackbar
 * instead.
 */
package app.dashboard3

import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import Bb.ApiResult
import app.credits.sheets.HiltBottomSheetFragment
import app.ui.text.getErrorMessage
import app.ui.credits.trackFragmentEvent as trackFragmentAnalytics
import app.ui.text.shareReferralText
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.enums.NpsStatus
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import java.lang.ref.WeakReference

/**
 * Result callbacks for [NpsDialogFragment].
 * Kind 0 handles the referral share result, kind 1 the result of closing the NPS dialog;
 * both dismiss the progress dialog held in [dialogRef].
 */
class DialogResultHandler private constructor(
    val kind: Int,
    val dialogRef: WeakReference<out DialogFragment>,
    val fragment: NpsDialogFragment,
) : (Any?) -> Unit {
    /**
     * Both secondary constructors take the same two types, so only the argument order picks the
     * kind. Passing the reference first gives kind 0, and swapping the arguments switches the
     * behavior without any warning.
     */
    constructor(dialogRef: WeakReference<out DialogFragment>, fragment: NpsDialogFragment) : this(0, dialogRef, fragment)
    constructor(fragment: NpsDialogFragment, dialogRef: WeakReference<out DialogFragment>) : this(1, dialogRef, fragment)

    override fun invoke(event: Any?) {
        // The event is cast once for both branches. A null value or Loading triggers no action
        // apart from closing the progress dialog.
        val value = event as ApiResult<*>?
        when (kind) {
            0 -> {
                // If the dialog has already been garbage-collected, get() returns null and the
                // dismiss is skipped.
                dialogRef.get()?.dismiss()
                when (value) {
                    is ApiResult.Success -> {
                        // A null payload or null shareText is shared as an empty text.
                        fragment.requireContext().shareReferralText((value.data as ReferralShare?)?.shareText ?: "")
                        // The NPS dialog is dismissed only after the share has been started. On
                        // error it stays open.
                        fragment.dismiss()
                    }

                    is ApiResult.ErrorResult -> fragment.requireContext().showContextSnackbar(value.error.getErrorMessage())
                    ApiResult.Loading -> { }
                    else -> { }
                }
            }
            else -> {
                when (value) {
                    is ApiResult.Success -> {
                        // The prefs edit stores the enum's name as a string under the NPS key
                        // before the analytics call and the dismiss.
                        AppPrefs.preferences.edit { putString("is_nps_given", NpsStatus.Cancelled.name) }
                        fragment.trackFragmentAnalytics(AnalyticsEvent.NPS_USER_CLOSED)
                        fragment.dismiss()
                    }

                    is ApiResult.ErrorResult -> fragment.requireContext().showContextSnackbar(value.error.getErrorMessage())
                    ApiResult.Loading -> { }
                    else -> { }
                }
                // This runs after the when for every value, including errors and null, so progress
                // always closes in this branch.
                dialogRef.get()?.dismiss()
            }
        }
    }
}
