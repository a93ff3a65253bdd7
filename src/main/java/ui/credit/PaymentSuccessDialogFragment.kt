/*
 * Shows a full-screen, frameless payment success dialog in Compose and logs PAYMENT_SUCCESS_SHOWN
 * when the fragment is created. The OK button runs the optional onDismiss callback before
 * dismissing, while the cross button only dismisses. title, message and onDismiss are plain fields
 * set by the caller, so they are not kept across recreation.
 */
package ui.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import ui.credit.PaymentSuccessContent as ScreenContent
import app.dialog.BaseDialogFragment
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import androidx.compose.ui.platform.ViewCompositionStrategy

class PaymentSuccessDialogFragment:BaseDialogFragment() {

    var title:String?=null
    var message:String?=null
    var onDismiss:(()->Any?)?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogAnimation)
        // onCreate runs again after recreation, so the event can be logged more than once for one
        // payment.
        trackFragmentEvent(AnalyticsEvent.PAYMENT_SUCCESS_SHOWN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply { 
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                ScreenContent(onCrossClick = { dismiss()},onOkClick = {
                    onDismiss?.invoke()
                    dismiss()
                })
            }
        }
    }

}
