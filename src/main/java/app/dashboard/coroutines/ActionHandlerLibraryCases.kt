/*
 * Two-argument callbacks that switch on a case id fixed at construction. Each case casts the
 * stored receiver and both arguments to what it needs, and returns a result only where the case
 * produces one. The first class reacts to a pair of old and new snapshot flags, forwards a view
 * event with its state, and computes a validity flag for a navigation entry. The second logs card
 * clicks and opens a progress sheet tied to profile credit, starts a status update, and routes a
 * credit plan choice either to the blacklist sheet or to the payment summary.
 */
package app.dashboard.coroutines

import actions.CaptureAction
import animation.AnimatorWrapper
import animation.ProgressState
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
import actions.DefaultAction as CloseCallback
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.entitiesv2.toJob
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import kotlinx.coroutines.launch
import nav.NavType
import state.BooleanSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import state.ViewEvent
import subscription.Subscription
import tracking.ConsistencyTracker
import tree.observe
import tree.refresh
import ui.credit.BlacklistType
import ui.credit.PostingDialogFragment
import view.ViewState
import widget.FocusableView
import java.lang.ref.WeakReference

/**
 * Cases of ActionHandler that only library internals reach (the real library does this work); kept aside, out of the build.
 * Case 0 is Compose foundation's focusable node reacting to focus changes, cases 1 and 2 further library callbacks.
 */
class ActionHandlerLibraryCases(val caseId: Int, val receiver: Any?) {
    /**
     * Returns Unit for case 0, the dispatch result for case 1, the computed flag for case 2 and
     * null for any other id.
     */
    fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {

                val oldState = first as Snapshot
                val newState = second as Snapshot
                val viewModel = receiver as ApiWrapper


                // Nothing happens while the receiver is disabled or when the flag is the same in
                // both snapshots, so repeated equal states cause no work.
                if (viewModel.enabled) {
                    val isLive = (newState as BooleanSnapshot).flag
                    val connChange = isLive != (oldState as BooleanSnapshot).flag
                    if (connChange) {
                        viewModel.onChanged?.invoke(isLive)

                        if (isLive) {
                            // Going live launches the reveal in the receiver's scope, then
                            // subscribes and binds the current fragment. Going off stops and drops
                            // the subscription and unbinds the view.
                            viewModel.coroutineScope.launch { RevealCoroutine(viewModel).run() }

                            // The action stores what it captured while reads are observed in the holder.
                            val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                            // The subscription is read from the holder once observe has run. If
                            // the action stored nothing, it stays null and start is skipped.
                            viewModel.observe(CaptureAction(6, holder, viewModel))
                            val subscription = holder.element as Subscription?
                            subscription?.start()
                            viewModel.subscription = subscription

                            val current = viewModel.currentFragment
                            // Binding waits for a fragment whose own state is enabled; otherwise
                            // the view keeps what it had.
                            if (current != null && current.state.enabled) {
                                viewModel.getView()?.bindContent(viewModel.currentFragment)
                            }
                        } else {
                            viewModel.subscription?.stop()
                            viewModel.subscription = null
                            viewModel.getView()?.bindContent(null)
                        }

                        // Refresh runs on both transitions, after the subscription and the binding
                        // are settled.
                        viewModel.refresh()

                        // Without an animation state, progress is left untouched.
                        viewModel.animationState?.let { anim ->
                            if (isLive) {

                                // Any pending progress is first handed to animate, wrapped in
                                // AnimatorWrapper, and then cleared, so at most one ProgressState
                                // is held. Going live then starts a fresh one and keeps it.
                                viewModel.progressState?.let {
                                    viewModel.animate(anim, AnimatorWrapper(it))
                                    viewModel.progressState = null
                                }


                                val progressHolder = ProgressState()
                                viewModel.animate(anim, progressHolder)
                                viewModel.progressState = progressHolder
                            } else {
                                // Going off only hands on the pending progress and clears it,
                                // creating none.
                                viewModel.progressState?.let {
                                    viewModel.animate(anim, AnimatorWrapper(it))
                                    viewModel.progressState = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val refreshEvent = first as ViewEvent
                val fragmentState = second as ViewState
                return FocusableView.dispatch(
                    receiver as FocusableView,
                    refreshEvent,
                    fragmentState,
                )
            }
            2 -> {
                val stateList = first as NavType
                val index = (second as Number).toInt()
                val enableSubscription = receiver as ConsistencyTracker
                // The && stops before reading the entry when the slot at index is empty. The flag
                // is stored on the tracker and also returned.
                enableSubscription.flag =
                    !stateList.isEmpty(index) && stateList[index].isValid()
                return enableSubscription.flag
            }
        }
        return null
    }
}

/**
 * Cases of ActionHandler that nothing builds (only case 6, the credit sheet's "get now", is made,
 * by app.premium.SkuSheetContent); kept aside, out of the build.
 */
class ActionHandlerUnbuiltCases(@JvmField val caseId: Int, val receiver: Any?) : (Any?, Any?) -> Any? {

    /**
     * Every case and any unknown id return Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            3 -> {
                val job = first as JobData
                val tabId = second as String
                val dashboardFragment = receiver as UserDashboardFragment
                val dashboardActivity = dashboardFragment.dashboardActivityOf()
                // With no dashboard activity, the click is dropped entirely.
                if (dashboardActivity != null) {
                    val jobEntity = job.toJob()
                    // Only DASHBOARD and NUDGE are logged, each under its own event. Any other tab
                    // id logs nothing but still opens the progress sheet.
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
                    // If the fragment manager is null, the sheet is never shown, yet the observer
                    // is still registered.
                    dashboardActivity.supportFragmentManager?.let {
                        progressDialog.show(it, "ProgressDialogFragment")
                    }
                    // The handler reaches the sheet through a WeakReference, so the observer does
                    // not keep the sheet from being garbage-collected.
                    val dialogRef = WeakReference(progressDialog)
                    dashboardActivity.observeLiveData(dashboardActivity.profileVM.profileCredit, DashboardResultHandler(dialogRef, dashboardActivity, jobEntity, 1))

                }
                return Unit
            }
            4 -> {
                val companyName = first as String
                val status = second as Boolean
                val viewModel = receiver as ProfileViewModel
                // Because it runs in viewModelScope, the update is cancelled when the view model
                // is cleared.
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

                // A blacklisted user gets the blacklist sheet in credit mode, whose callback
                // dismisses the plan sheet, and the payment summary is never reached.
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
                // A plan with a null skuId is passed on as version 0.
                var postId = plan.skuId ?: 0
                var planType = style
                var pendingAction = fragment.timestamp
                var f = PaymentSummaryFragment()
                // The summary takes the plan id, the style code from the second argument, the
                // sheet's payment flow, its pending action name as the source and its timestamp as
                // the start time.
                f.version = postId
                f.styleCode = planType
                f.paymentFlow = callback
                f.source = mode
                f.startTime = pendingAction
                f.show(fragment.parentFragmentManager, "PaymentSummeryBottomSheet")
                return Unit
            }
        }
        return Unit
    }
}
