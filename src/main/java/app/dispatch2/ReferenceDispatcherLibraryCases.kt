/*
 * Runs one action chosen by kind against an untyped receiver: invoke() casts receiver to the type
 * that kind expects and then calls into a fragment, view model, view or the current thread. Most
 * kinds return Unit. Kind 9 returns a Boolean, kind 14 returns a capture session wrapper or null,
 * and kind 16 returns whatever computeState gives. Kinds with no branch, such as 0, 1 and 17 to
 * 23, fall to the else path and run a FragmentController. A receiver of the wrong type for its
 * kind fails with ClassCastException at the cast.
 */
package app.dispatch2

// Cases of ReferenceDispatcher that nothing in the build constructs (their screens are parked);
// kept aside verbatim, out of the build.

import app.callbacks.PostJobResult
import app.capture.ContentCaptureSessionWrapper
import app.compat.ContentCaptureCompat
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.InfoBottomSheet
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.credits.ui.CreditUiUtils
import app.dashboard.actions.FragmentController
import app.focus.FocusableView
import app.brinodor.BrinoDorFragment
import app.jobs2.ActiveTabObserver
import app.jobs2.JobTabsViewModel
import app.observers.ResultObserver
import app.postjob.ui.JobPlanAction
import app.postjob.ui.PostJobPageOneActions
import app.premium.DashboardAction
import app.profile.ProfileFragmentHandler
import app.session.ContentCaptureHelper
import app.state.JobListState
import app.ui.credits.trackFragmentEvent
import app.ui.text.formatTimeSpan
import app.ui2.QuickWebViewLauncher
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util.getDashboardActivity
import app.views.InvalidatableView
import app.web.WebViewResultHandler
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.nativecore.LanleTraLib
import com.lanletra.recruiter.ui.gtm.GtmFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import com.lanletra.recruiter.ui.profile.ProfileFragment
import java.util.Calendar
import kotlin.jvm.internal.n_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Both constructor values are read-only, so an instance performs the same action each time
 * invoke() is called.
 */
class ReferenceDispatcherLibraryCases(val receiver: Any?, val kind: Int) {
    fun invoke(): Any? = when (kind) {
        2 -> {
            val listener = receiver as FragmentActionListener
            // The coroutine is started in the listener's viewModelScope and invoke() returns Unit
            // at once, without waiting for FragmentActionTask to finish; the null argument is the
            // task's continuation slot.
            listener.viewModelScope.launch(block = FragmentActionTask(listener, null))
            Unit
        }
        3 -> {
            val fragment = receiver as SolroBexFragment
            // Opens the job only when more than 500 ms have passed since lastClickTime. A gap of
            // exactly 500 ms is ignored, and lastClickTime is not updated here.
            if (System.currentTimeMillis() - fragment.lastClickTime > 500L) {
                // The job passed is the one the fragment holds at the moment of the click.
                fragment.openJob(fragment.job)
            }
            Unit
        }
        4 -> {
            (receiver as SolroBexFragment).findNavController().navigateUp()
            Unit
        }
        5 -> {
            (receiver as SolroBexFragment).getDashboardActivity()?.handleAction(DashboardAction.CMP)
            Unit
        }
        6 -> {
            val viewModel = receiver as JobTabsViewModel
            // The LIVE tab's type is used as the active tab id.
            val activeTabId = TabType.LIVE.type
            // As with kind 2, ActiveTabObserver runs asynchronously in the view model's scope and
            // invoke() does not wait for it.
            viewModel.viewModelScope.launch(block = ActiveTabObserver(viewModel, activeTabId, null))
            Unit
        }
        7 -> {
            val threadName = Thread.currentThread().name
            kotlin.text.C_2.q(threadName, "Firebase Background Thread #", false)
        }
        8 -> {
            val threadName = Thread.currentThread().name
            kotlin.text.C_2.q(threadName, "Firebase Blocking Thread #", false)
        }
        9 -> !Looper.getMainLooper().isCurrentThread
        // True on any thread other than the main looper's.
        10 -> {
            (receiver as JobListState).callback.notifyChanged()
            Unit
        }
        11 -> {
            (receiver as PostJobResult).state.post(true)
            Unit
        }
        12 -> {
            (receiver as PostJobResult).state.post(false)
            Unit
        }
        13 -> {
            (receiver as PostJobResult).state.post(false)
            Unit
        }
        14 -> {
            val view = receiver as View
            var captureSession: ContentCaptureSessionWrapper? = null
            // The SDK level is read once and used for both version checks below.
            val sdkInt = Build.VERSION.SDK_INT
            // Content capture setup needs API 30 or higher. The session lookup below needs 29, so
            // older devices, or a view without a session, return null.
            if (sdkInt >= 30) {
                ContentCaptureCompat.setUpContentCapture(view)
            }
            if (sdkInt >= 29) {
                val session = ContentCaptureHelper.getSession(view)
                if (session != null) {
                    captureSession = ContentCaptureSessionWrapper(session, view)
                }
            }
            captureSession
        }
        15 -> {
            val view = receiver as FocusableView
            // A focused view clears itself. If focus sits on a descendant instead, that child is
            // cleared first and then the view. With no focus anywhere, nothing changes.
            if (!view.isFocused) {
                if (view.hasFocus()) {
                    view.findFocus()?.clearFocus()
                    view.clearFocus()
                }
            } else {
                view.clearFocus()
            }
            Unit
        }
        // Unlike the other view kinds, this returns computeState's result rather than Unit.
        16 -> (receiver as FocusableView).computeState()
        24 -> {
            val fragment = receiver as ProfileFragment
            // The analytics event is sent before the buy-credits screen opens, and its source
            // value matches the DashboardAction passed to openBuyCredits.
            fragment.trackFragmentEvent(AnalyticsEvent.BUY_CREDITS_CLICKED, mapOf("source" to "PROFILE_ADD_CREDIT"))
            fragment.openBuyCredits(DashboardAction.PROFILE_ADD_CREDIT)
            Unit
        }
        25 -> {
            val fragment: Fragment = receiver as ProfileFragment
            fragment.trackFragmentEvent(AnalyticsEvent.PROFILE_TRANSACTION_HISTORY_CLICKED)
            // The page is opened through the parent fragment manager. Its address is the fixed
            // base followed by the path that getTransactionHistoryUrl returns, and its result goes
            // to WebViewResultHandler kind 18.
            QuickWebViewLauncher.open(
                fragment.parentFragmentManager,
                Uri.parse("https://www.recruiter.example" + LanleTraLib.getTransactionHistoryUrl()),
                WebViewResultHandler(fragment, 18)
            )
            Unit
        }
        26 -> {
            val fragment = receiver as ProfileFragment
            // ResultObserver passes the result of markImpressionForRejection to
            // ProfileFragmentHandler kind 4 for this fragment.
            ResultObserver.observe(fragment, fragment.viewModel.markImpressionForRejection(), ProfileFragmentHandler(fragment, 4))
            Unit
        }
        27 -> {
            (receiver as InvalidatableView).invalidate()
            Unit
        }
        28 -> {
            (receiver as InfoBottomSheet).dismiss()
            Unit
        }
        else -> {
            (receiver as FragmentController).execute()
            // Any kind without its own branch ends up here, so a receiver that is not a
            // FragmentController throws at this cast.
            Unit
        }
    }
}
