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
import callbacks.CloseCallback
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
    fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {

                val oldState = first as Snapshot
                val newState = second as Snapshot
                val viewModel = receiver as ApiWrapper


                // Acts only when enabled and the flag differs between snapshots; an unchanged flag
                // does nothing.
                if (viewModel.enabled) {
                    val isLive = (newState as BooleanSnapshot).flag
                    val connChange = isLive != (oldState as BooleanSnapshot).flag
                    if (connChange) {
                        viewModel.onChanged?.invoke(isLive)

                        if (isLive) {
                            viewModel.coroutineScope.launch { RevealCoroutine(viewModel).run() }

                            // The action stores what it captured while reads are observed in the holder.
                            val holder = kotlin.jvm.internal.I_2()
                            viewModel.observe(CaptureAction(6, holder, viewModel))
                            // Read after observe returns; null when the action captured nothing,
                            // and then nothing is started.
                            val subscription = holder.a as Subscription?
                            subscription?.start()
                            viewModel.subscription = subscription

                            val current = viewModel.currentFragment
                            if (current != null && current.state.enabled) {
                                viewModel.getView()?.bindContent(viewModel.currentFragment)
                            }
                        } else {
                            // Going offline stops and drops the subscription and unbinds the
                            // view's content.
                            viewModel.subscription?.stop()
                            viewModel.subscription = null
                            viewModel.getView()?.bindContent(null)
                        }

                        // Refresh runs on every flag change, in both directions, before any
                        // animation.
                        viewModel.refresh()

                        viewModel.animationState?.let { anim ->
                            if (isLive) {

                                // Any tracked progress is animated out and cleared first, so at
                                // most one ProgressState is tracked.
                                viewModel.progressState?.let {
                                    viewModel.animate(anim, AnimatorWrapper(it))
                                    viewModel.progressState = null
                                }


                                val progressHolder = ProgressState()
                                viewModel.animate(anim, progressHolder)
                                viewModel.progressState = progressHolder
                            } else {
                                // Offline only animates out existing progress; no new holder is
                                // created.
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
                // isEmpty is checked first, so stateList[index] is only read for a non-empty
                // index; the stored flag is also the result.
                enableSubscription.flag =
                    !stateList.isEmpty(index) && stateList[index].isValid()
                return enableSubscription.flag
            }
        }
        return null
    }
}
