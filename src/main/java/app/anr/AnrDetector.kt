/*
 * Turns a system ANR report for this app's own process into a JSON report file. reportAnr scans
 * the processes in an error state and snapshots the main thread's stack. It skips a stack
 * identical to the last one written. It writes a file only when some frame passes the relevance
 * check and is not a codeless or suggested-events click or touch handler. The shared lastAnrReport
 * field carries the duplicate check from one call to the next.
 */
package app.anr

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import app.credits.ui.AnrReport
import app.credits.ui.PaymentFlowActions
import app.credits.ui.ReportType
import app.dispatch3.ReportQueue
import com.facebook.FacebookSdk
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    @JvmField
    val uid: Int = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastAnrReport: String = ""

    @JvmField
    val reportLock = ReportQueue(22)

    @JvmStatic
    fun reportAnr(am: ActivityManager) {
        // A null list means no process is in an error state, so nothing happens. Condition 2 is
        // ActivityManager's NOT_RESPONDING value, and the uid test ignores other processes.
        am.processesInErrorState?.forEach { errInfo ->
            if (errInfo.condition == 2 && errInfo.uid == uid) {
                val thread = Looper.getMainLooper().thread
                val stack = thread.stackTrace
                val arrayStack = JSONArray()
                stack.forEach { arrayStack.put(it.toString()) }
                val newReport = arrayStack.toString()
                // The whole stack text is the duplicate key. Here return@forEach moves on to the
                // next error entry rather than leaving reportAnr.
                if (newReport == lastAnrReport) return@forEach
                // Only report when the main thread runs SDK code that is not a click or touch handler
                val frames = thread.stackTrace ?: return@forEach
                for (frame in frames) {
                    if (!PaymentFlowActions.isRelevantFrame(frame)) continue
                    if ((frame.className.startsWith("com.facebook.appevents.codeless") || frame.className.startsWith("com.facebook.appevents.suggestedevents")) &&
                        (frame.methodName.startsWith("onClick") || frame.methodName.startsWith("onItemClick") || frame.methodName.startsWith("onTouch"))) {
                        continue
                    }
                    // The stack is remembered only once a qualifying frame is found, so a stack
                    // with none is examined again on the next call. The break limits each error
                    // entry to one report.
                    lastAnrReport = newReport
                    val shortMsg = errInfo.shortMsg
                    val report = AnrReport()
                    report.type = ReportType.AnrReport
                    val applicationContext = FacebookSdk.getApplicationContext()
                    // Stays null when there is no application context, the lookup throws
                    // NameNotFoundException, or no package info comes back.
                    var versionName: String? = null
                    if (applicationContext != null) {
                        val packageName = applicationContext.packageName
                        try {
                            val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
                            if (packageInfo != null) {
                                versionName = packageInfo.versionName
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                    }
                    report.appVersion = versionName
                    report.cause = shortMsg
                    report.stackTrace = newReport
                    // The timestamp is in seconds: 12345678 ms becomes 12345, giving
                    // anr_log_12345.json, so two reports in the same second share a name.
                    val timestamp = System.currentTimeMillis() / 1000
                    report.timestamp = timestamp
                    report.fileName = "anr_log_$timestamp.json"
                    if (report.isValid()) {
                        PaymentFlowActions.writeReportFile(report.fileName, report.toString())
                    }
                    break
                }
            }
        }
    }

}
