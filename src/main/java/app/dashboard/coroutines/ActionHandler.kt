/*
 * Handles a plan choice from the credit dialog. It takes the chosen plan and a style number and
 * shows one of two sheets on the dialog's parent fragment manager: a blacklist notice or the
 * payment summary. As a two-argument function reference, it needs a CreditSystemDialogFragment as
 * its receiver, and a preferences flag decides which sheet opens.
 */
package app.dashboard.coroutines

import lornetia.ui.BoostComposables.dashboardActivityOf
import app.credit.CreditPlanBottomSheet
import app.documentverification.ProfileViewModel
import app.dashboard3.DashboardResultHandler
import app.ui.credits.trackActivityEvent
import app.ui.credits.trackFragmentEvent
import app.premium.CreditSystemDialogFragment
import app.premium.PaymentSummaryFragment
import app.common.observeLiveData
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.credits.sheets.HiltBottomSheetFragment
import androidx.lifecycle.viewModelScope
import actions.DefaultAction as CloseCallback
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.entitiesv2.toJob
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import kotlinx.coroutines.launch
import ui.credit.BlacklistType
import ui.credit.PostingDialogFragment
import java.lang.ref.WeakReference

class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {

        // Every caseId falls into the single else branch, so the value never changes the outcome.
        when (caseId) {
            else -> {
                val plan = first as Sku
                // Any Number is accepted here, and toInt truncates it, so 2.7 becomes style 2.
                val style = (second as Number).toInt()
                val fragment = receiver as CreditSystemDialogFragment

                // A missing key reads as false and goes on to payment, and the early return keeps
                // the payment sheet from also opening.
                if (AppPrefs.preferences.getBoolean("is_blacklisted", false)) {
                    var mode = BlacklistType.CREDIT
                    var callback = CloseCallback(28)
                    var f = PostingDialogFragment()
                    f.postingMode = mode
                    f.callback = callback
                    f.show(fragment.parentFragmentManager, "BlacklistedUserBottomSheet")
                    return Unit
                }

                var mode = fragment.source.name
                var f = PaymentSummaryFragment()

                // A plan whose skuId is null is passed on as version 0.
                f.version = plan.skuId ?: 0
                f.styleCode = style
                f.paymentFlow = PaymentFlow.CREDIT_PURCHASE
                f.source = mode
                f.startTime = null

                f.show(fragment.parentFragmentManager, "PaymentSummeryBottomSheet")
                return Unit
            }
        }

    }
}
