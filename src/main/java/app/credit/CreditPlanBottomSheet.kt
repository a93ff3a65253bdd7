/*
 * Shows the server's credit SKUs as a full-screen Compose list and opens a payment summary sheet
 * for the SKU whose Get Now is tapped. onCreate logs a landing event, registers a local broadcast
 * receiver and copies the SKU list from jobPostVM into Compose state, which redraws the list when
 * a successful result arrives. The caller must set jobPostVM before onCreate, because onCreate
 * reads it. source, paymentFlow and jobId feed the landing event or the checkout. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package app.credit

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastSender
import Bb.ApiResult
import app.premium.PaymentSummaryFragment
import app.receiver.MultiEventReceiver
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.data.viewModels.JobPostVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet hosting the credit-purchase flow as Compose content.
 */
@AndroidEntryPoint
class CreditPlanBottomSheet : DialogFragment() {

    /**
     * source and paymentFlow feed both the landing event and the checkout sheet.
     */
    var source = InsufficientSheetSource.NOTHING
    var productType: String = "PREMIUM_JOB"

    var paymentFlow: PaymentFlow = PaymentFlow.CREDIT_PURCHASE

    /**
     * Passed unchanged, null included, to the checkout sheet's startTime.
     */
    var jobId: Long? = null

    lateinit var jobPostVM: JobPostVM

    /** The credit SKUs the server offers; empty until they load. */
    private val skus = mutableStateOf<List<Sku>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.JitiThemeFullScreenBottomSheet)
        // This event is logged in onCreate, so it reports whatever source and paymentFlow
        // hold at that point. If nothing set them earlier, those are NOTHING and CREDIT_PURCHASE.
        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.CREDIT_PLAN_BS_PAGE_LANDED, mapOf("source" to source.name, "flow" to paymentFlow.name))

        val intentFilter = IntentFilter("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED")
        // The local broadcast manager delivers only broadcasts sent within this process; this
        // registration is paired with unregisterReceiver in onDestroy.
        BroadcastSender.getInstance(requireContext()).registerReceiver(creditReceiver, intentFilter)
        // Tied to the fragment lifecycle. A non-success result keeps the previous list, and
        // filterIsInstance drops any element that is not a Sku.
        jobPostVM.getSkusMetadata().observe(this) { result ->
            if (result is ApiResult.Success) skus.value = (result.data as List<*>).filterIsInstance<Sku>()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole UI is Compose content hosted in a ComposeView, with no XML layout.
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
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Reading skus.value during composition makes the observer's assignment redraw the
                // list; while the list is empty, nothing is drawn.
                skus.value.forEach { sku ->
                    Text(sku.label ?: "", modifier = Modifier.padding(top = 12.dp))
                    // Grouping follows the default locale, e.g. 1500 shows as "1,500 Credits" with
                    // commas; a null count shows 0.
                    Text("%,d Credits".format(sku.credits ?: 0))
                    Text("\u20b9 %,d".format(sku.maximumRetailPrice ?: 0))
                    Button(onClick = { onGetNow(sku) }) { Text("Get Now") }
                }
            }
        }
    }

    /** Opens the checkout of [sku] (one unit) for this sheet's flow and job. */
    private fun onGetNow(sku: Sku) {
        // Copies this sheet's flow, source name and jobId onto the new sheet; a null skuId becomes
        // 0.
        val f = PaymentSummaryFragment()
        f.version = sku.skuId ?: 0
        f.styleCode = 1
        f.paymentFlow = paymentFlow
        f.source = source.name
        f.startTime = jobId
        f.show(parentFragmentManager, "PaymentSummeryBottomSheet")
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreate registers it.
     */
    private val creditReceiver = MultiEventReceiver(this, 15)

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registration from onCreate, so the receiver does not outlive the sheet.
        BroadcastSender.getInstance(requireContext()!!).unregisterReceiver(creditReceiver)
    }

    /**
     * Logged only when dismiss() itself is called; other ways the dialog closes do not pass
     * through here.
     */
    override fun dismiss() {
        super.dismiss()

        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.CREDIT_PLAN_BS_DISMISS_CLICKED)
    }
}
