package app.premium

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.receiver.MultiEventReceiver
import factories.DrawerItemsContent
import app.dashboard3.PaymentScreen
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.PaymentFlow

/**
 * Checkout sheet of a credit purchase ("PaymentSummeryBottomSheet"): shows the final cost of the
 * chosen SKU and its purchase link (PaymentScreen). The caller sets the fields before show().
 */
class PaymentSummaryFragment : DialogFragment() {

    /** The SKU id; 0 when the plan had none. */
    var version: Int = 0

    /** How many credits are bought. */
    var styleCode: Int = 0

    var paymentFlow: PaymentFlow = PaymentFlow.CREDIT_PURCHASE

    /** Where the purchase started, for analytics. */
    var source: String = ""

    /** The job or subscription the purchase is for; null for a plain credit purchase. */
    var startTime: Long? = null

    /** Shows the payment success dialog when the payment push arrives while the checkout is open. */
    val creditReceiver = MultiEventReceiver(this, 17)

    /** The checkout view model comes from the app's view model graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DrawerItemsContent.withHiltFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.JitiThemeFullScreenBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentScreen(version, styleCode, startTime, paymentFlow, ::dismissClose, ::dismiss)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(creditReceiver, IntentFilter("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(creditReceiver)
    }

    /** Closes the sheet after a failed call, showing the error's message when there is one. */
    fun dismissClose(throwable: Throwable?) {
        if (throwable != null) {
            context?.let { CommonUtils.showToast(it, CommonUtils.getErrorMessage(throwable)) }
        }
        dismiss()
    }
}
