package app.dashboard.coroutines

import lornetia.ui.BoostComposables.dashboardActivityOf
import app.credit.CreditPlanBottomSheet
import app.documentverification.ProfileViewModel
import app.documentverification.UserStatusUpdater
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
import callbacks.CloseCallback
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.entitiesv2.toJob
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import kotlinx.coroutines.launch
import ui.credit.BlacklistType
import ui.credit.PostingDialogFragment
import java.lang.ref.WeakReference

/**
 * One class serves several two-argument callbacks, chosen by caseId; each case casts its arguments
 * and receiver, so wrong types throw ClassCastException.
 */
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

        when (caseId) {
            3 -> {
                val job = first as JobData
                val tabId = second as String
                val dashboardFragment = receiver as UserDashboardFragment
                val dashboardActivity = dashboardFragment.dashboardActivityOf()
                // Without an activity, no event is tracked and no dialog is shown.
                if (dashboardActivity != null) {
                    val jobEntity = job.toJob()
                    // Tabs other than "DASHBOARD" and "NUDGE" track nothing but still get the
                    // dialog.
                    if (tabId == "DASHBOARD") {
                        dashboardActivity.trackActivityEvent(
                            AnalyticsEvent.DASHBOARD_UPGRADE_TO_PREMIUM_CLICK,
                            mapOf("job_id" to "${jobEntity.jobId}", "jobPlan" to "${jobEntity.jobPlan}", "source" to tabId)
                        )
                    } else if (tabId == "NUDGE") {
                        dashboardActivity.trackActivityEvent(
                            AnalyticsEvent.JOB_INSIGHT_CLICKED,
                            mapOf("job_id" to "${jobEntity.jobId}", "jobPlan" to "${jobEntity.jobPlan}", "source" to tabId)
                        )
                    }
                    val progressDialog = HiltBottomSheetFragment()
                    // With no fragment manager the dialog is not shown, yet the credit result is
                    // still observed.
                    dashboardActivity.supportFragmentManager?.let {
                        progressDialog.show(it, "ProgressDialogFragment")
                    }
                    // The handler holds the dialog only weakly, so it does not keep the dialog
                    // alive.
                    val dialogRef = WeakReference(progressDialog)
                    dashboardActivity.observeLiveData(dashboardActivity.profileVM.profileCredit, DashboardResultHandler(dialogRef, dashboardActivity, jobEntity, 1))

                }
                return Unit
            }
            4 -> {
                val companyName = first as String
                val status = second as Boolean
                val viewModel = receiver as ProfileViewModel
                // Runs in viewModelScope, so the update is cancelled when the view model is
                // cleared; this returns at once.
                viewModel.viewModelScope.launch { UserStatusUpdater(viewModel, companyName, status).run() }
                return Unit
            }
            5 -> {

                val plan = first as Sku
                val style = (second as Number).toInt()
                val fragment = receiver as CreditPlanBottomSheet

                fragment.trackFragmentEvent(
                    AnalyticsEvent.CREDIT_PLAN_BS_NEXT_CLICKED
                )

                // Blacklisted users get the posting sheet and stop here; the payment summary is
                // never shown.
                if (AppPrefs.preferences.getBoolean("is_blacklisted", false)) {
                    var mode = BlacklistType.CREDIT
                    var callback = fragment::dismiss
                    var f = PostingDialogFragment()
                    f.postingMode = mode
                    f.callback = callback
                    f.show(fragment.parentFragmentManager, "BlacklistedUserBottomSheet")
                    return Unit
                }

                var mode = fragment.pendingAction.name
                var callback = fragment.paymentFlow
                // A null skuId is sent as 0.
                var postId = plan.skuId ?: 0
                var planType = style
                var pendingAction = fragment.timestamp
                var f = PaymentSummaryFragment()
                f.version = postId
                f.styleCode = planType
                f.paymentFlow = callback
                f.source = mode
                f.startTime = pendingAction
                f.show(fragment.parentFragmentManager, "PaymentSummeryBottomSheet")
                return Unit
            }
            else -> {
                val plan = first as Sku
                val style = (second as Number).toInt()
                val fragment = receiver as CreditSystemDialogFragment

                // Blacklisted users get the posting sheet with a CloseCallback and stop before
                // payment.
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

                f.version = plan.skuId ?: 0
                f.styleCode = style
                // Payment flow is always CREDIT_PURCHASE here, with no start time.
                f.paymentFlow = PaymentFlow.CREDIT_PURCHASE
                f.source = mode
                f.startTime = null

                f.show(fragment.parentFragmentManager, "PaymentSummeryBottomSheet")
                return Unit
            }
        }

    }
}
