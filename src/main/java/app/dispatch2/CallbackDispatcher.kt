/*
 * Turns an (id, type) pair into a one-argument callback: invoke branches on type, casts id to the
 * object that case acts on and param to the value it receives, and returns Unit. Type 2 sets the
 * holder's clicked flow to true, 23 opens a job's page over the dashboard and closes the sheet, 24
 * and 25 navigate or report an error from a server result, and any other type throws
 * IllegalArgumentException.
 */
package app.dispatch2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.dashboard2.DashboardFragment2
import app.dispatch.ContextCallbackDispatcher
import app.ui2.QuickWebViewLauncher
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.nativecore.LanleTraLib
import app.banner.ClickedStateHolder
import app.common2.WidgetHelper
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.dashboard3.PremiumComposables as UserFlowHelper
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.MaintenanceActivity
import com.lanletra.recruiter.ui.OneTimeUisActivity
import com.lanletra.recruiter.ui.SplashActivity

/**
 * The type decides what id must be. For example, type 24 needs a MaintenanceActivity, and a
 * mismatch throws ClassCastException inside invoke.
 */
class CallbackDispatcher(
    @JvmField val id: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (type) {
            2 -> {
                val holder = id as ClickedStateHolder
                // Compare-and-set loop that stores true. If another writer changed the value
                // between the read and compareAndSet, it rereads and retries.
                do {
                    val flow = holder.clickedFlow
                    val previous = flow.value
                } while (!flow.compareAndSet(previous, true))
                Unit
            }

            23 -> {
                val job = param as Job
                val sheet = id as DashboardFragment2
                val listener = sheet.selection
                // With no selection listener, no page opens, but the sheet is still dismissed
                // below.
                if (listener != null) {
                    // The sheet's activity must be a DashboardActivity, or this cast throws.
                    val activity: FragmentActivity = sheet.requireActivity() as DashboardActivity
                    val supportFragmentManager = activity.supportFragmentManager
                    val jobId = job.id.toString()
                    // The page address is the fixed host followed by the path LanleTraLib builds
                    // from the job id.
                    QuickWebViewLauncher.show(
                        supportFragmentManager,
                        Uri.parse("https://www.recruiting-portal.example" + LanleTraLib.getDatabaseProductUrl(jobId)),
                        ContextCallbackDispatcher(activity, 22)
                    )
                }
                sheet.dismiss()
                Unit
            }

            24 -> {
                val result = param as ApiResult<*>
                if (result is Success) {
                    CommonUtils.debugLog("Server is back online")
                    val activity = id as MaintenanceActivity
                    CommonUtils.trackActivityEvent(
                        activity,
                        AnalyticsEvent.SERVER_UP,
                        null
                    )
                    val startIntent = Intent(activity, SplashActivity::class.java)
                    // NEW_TASK with CLEAR_TASK removes the existing task, so the splash screen
                    // becomes the root and Back cannot return to the maintenance screen.
                    startIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(startIntent)
                    activity.finish()
                } else if (result is ErrorResult) {
                    CommonUtils.debugLog(
                        "Server still in maintenance: " + CommonUtils.getErrorMessage(result.throwable)
                    )
                }
                Unit
            }

            25 -> {
                val result = param as ApiResult<*>
                val activity = id as OneTimeUisActivity
                if (result is ErrorResult) {
                    WidgetHelper.showErrorSnackbar(
                        activity,
                        CommonUtils.getErrorMessage(result.throwable)
                    )
                } else if (result is Success) {
                    // If data is null, the user-check branch is skipped and the dashboard is
                    // opened.
                    val user = result.data as User?
                    if (user != null && UserFlowHelper.canRetryRecruiterRequest(user)) {
                        UserFlowHelper.openGtmUi(activity)
                    } else {
                        activity.startActivity(Intent(activity, DashboardActivity::class.java))
                    }
                    // The activity finishes after either navigation. The error path above leaves
                    // it open with the snackbar showing.
                    activity.finish()
                }
                Unit
            }

            // Other types are kept aside in CallbackDispatcherLibraryCases.kt.
            else -> throw IllegalArgumentException("CallbackDispatcher: no app case $type")
        }
    }
}
