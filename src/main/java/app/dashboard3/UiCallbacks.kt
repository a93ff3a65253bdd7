/*
 * Generic callback whose integer kind decides how value, target and extra are read. Only kind 9 is
 * handled: value is treated as an API result, and a weakly held bottom sheet is closed first. On
 * an error it then shows the message through the feedback fragment's parent fragment manager. On
 * success it thanks the user with a toast and dismisses that fragment. Every call returns Unit.
 */
package app.dashboard3

import android.content.Context
import app.dashboard3.NpsDialogFragment as NpsBottomSheet
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.text.getErrorMessage
import app.ui.credits.logEvent
import app.ui.credits.trackFragmentEvent
import app.credit.ContactSalesFeedbackFragment
import app.credits.sheets.HiltBottomSheetFragment
import app.documentverification.DocumentVerificationUiState
import app.documentverification.DocumentVerificationViewModel
import Bb.ApiResult
import Bb.ApiResult.ErrorResult as Error
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.dialogs.showError
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.NpsStatus
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.utils.LinkTextView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.ui.text.showCustomToast
import app.ui.text.showContextSnackbar
import app.ui.text.setGone
import app.ui.text.show

class UiCallbacks(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Any kind other than 9 does nothing and falls through to return Unit.
        when (kind) {
            9 -> {
                val result = value as ApiResult<*>
                // Because the sheet is held through a WeakReference, a sheet that has already been
                // collected yields null, and dismissal is skipped.
                val hiltBottomSheet = target as WeakReference<HiltBottomSheetFragment>
                hiltBottomSheet.get()?.dismiss()
                // Loading and any other result only close the bottom sheet; extra is not cast in
                // that case.
                when (result) {
                    is Error -> {
                        // Both the Error and Success branches require extra to be a
                        // ContactSalesFeedbackFragment, or the cast throws.
                        val stringResources = (extra as ContactSalesFeedbackFragment).parentFragmentManager
                        stringResources.showError(result.error.getErrorMessage())
                    }
                    is Success -> {
                        (extra as ContactSalesFeedbackFragment).requireActivity().showCustomToast(0, message = "Thank you for showing interest, we will contact you shortly")
                        (extra).dismiss()
                    }
                    else -> {}
                }
            }
        }
        return Unit
    }
}
