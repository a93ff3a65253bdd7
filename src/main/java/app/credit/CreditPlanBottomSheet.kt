package app.credit

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastSender
import app.receiver.MultiEventReceiver
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.PaymentFlow
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet hosting the credit-purchase flow as Compose content.
 */
@AndroidEntryPoint
class CreditPlanBottomSheet : DialogFragment() {

    var source = InsufficientSheetSource.NOTHING
    var productType: String = "PREMIUM_JOB"

    var paymentFlow: PaymentFlow = PaymentFlow.CREDIT_PURCHASE

    var jobId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.JitiThemeFullScreenBottomSheet)
        // This event is logged in onCreate, so it reports whatever source and paymentFlow
        // hold at that point. If nothing set them earlier, those are NOTHING and CREDIT_PURCHASE.
        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.CREDIT_PLAN_BS_PAGE_LANDED, mapOf("source" to source.name, "flow" to paymentFlow.name))

        val intentFilter = IntentFilter("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED")
        // Registered in onCreate and unregistered in onDestroy, so the receiver spans the whole
        // fragment lifetime.
        BroadcastSender.getInstance(requireContext()).registerReceiver(creditReceiver, intentFilter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    private fun ScreenContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
        )
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreate registers it.
     */
    private val creditReceiver = MultiEventReceiver(this, 15)

    override fun onDestroy() {
        super.onDestroy()

        BroadcastSender.getInstance(requireContext()!!).unregisterReceiver(creditReceiver)
    }

    override fun dismiss() {
        super.dismiss()

        // Logged after super.dismiss(). Only calls to this method are tracked.
        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.CREDIT_PLAN_BS_DISMISS_CLICKED)
    }
}
