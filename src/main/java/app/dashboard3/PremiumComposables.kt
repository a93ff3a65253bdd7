package app.dashboard3

import Bb.ApiResult
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.premium.PaymentSummaryViewModel
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.OneTimeUisActivity

/**
 * Helpers the start and the dashboard route users with (the composables other screens call under
 * this name live with their screens' parts).
 */
object PremiumComposables {
    /** The user was invited into a team: their recent recruiter request carries a team-joining id. */
    @JvmStatic
    fun hasTeamId(user: User): Boolean =
        user.recentRecruiterRequest?.teamIdDetails?.encryptedData != null

    /**
     * The user's recent recruiter request was rejected and the rejection has not been shown yet,
     * so they may send it again (the GTM screen).
     */
    @JvmStatic
    fun canRetryRecruiterRequest(user: User): Boolean {
        val request = user.recentRecruiterRequest ?: return false
        return request.status.equals("REJECTED", ignoreCase = true) && (request.rejectionRequestShown ?: 0) == 0
    }

    /** Opens the one-time screens on the GTM step (a new task; the caller finishes itself). */
    @JvmStatic
    fun openGtmUi(activity: Activity) {
        openOneTimeUi(activity, "SHOW_GTM")
    }

    /** Opens the one-time screens on the team-joining step (a new task; the caller finishes itself). */
    @JvmStatic
    fun openTeamJoinUi(activity: Activity) {
        openOneTimeUi(activity, "SHOW_TEAM_JOIN")
    }

    /**
     * The plan page (PaymentPlanFragment): the premium benefits, then the credit SKUs the server
     * offers, each with "Get Now" ([onGetNow] with the SKU and one unit). The close button runs
     * [onDismiss] and [dismiss]; a failed SKU load goes to [onError].
     */
    @JvmStatic
    @Composable
    fun PremiumBenefitsScreen(
        premiumBenefits: ArrayList<String>,
        onError: (Throwable) -> Unit,
        onDismiss: () -> Unit,
        onClickInfo: () -> Unit,
        onGetNow: (Sku, Int) -> Unit,
        dismiss: () -> Unit,
        onMiniBoostInfo: () -> Unit,
    ) {
        val viewModel: PaymentSummaryViewModel = viewModel()
        LaunchedEffect(viewModel) { viewModel.loadSkus() }
        val skus = viewModel.skuState.collectAsState().value
        LaunchedEffect(skus) { if (skus is ApiResult.ErrorResult) onError(skus.throwable) }
        Column(modifier = Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp)) {
            IconButton(onClick = { onDismiss(); dismiss() }) { Icon(Icons.Filled.Close, contentDescription = "close") }
            premiumBenefits.forEach { benefit -> Text("\u2022 $benefit") }
            ((skus as? ApiResult.Success)?.data as? List<*>).orEmpty().filterIsInstance<Sku>().forEach { sku ->
                Text(sku.label ?: "", modifier = Modifier.padding(top = 12.dp))
                Text("%,d Credits".format(sku.credits ?: 0))
                Text("\u20b9 %,d".format(sku.maximumRetailPrice ?: 0))
                Button(onClick = { onGetNow(sku, 1) }) { Text("Get Now") }
            }
        }
    }

    private fun openOneTimeUi(activity: Activity, step: String) {
        activity.startActivity(
            Intent(activity, OneTimeUisActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(step, true),
        )
    }
}
