/*
 * Opens a job-post file URI in an external viewer, grants read access to every app that can handle
 * it, and reports any failure instead of throwing.
 */
package app.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import app.ui.credits.CommonUtils
import crash.CrashReporter
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

internal suspend fun OpenJobPostFileCoroutine(
    fragment: DashboardFragment,
    uri: Uri,
) {
    try {
        var fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        // An unknown extension gives a null MIME type, so the intent is typed by the URI alone.
        var mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
        val intent1 = Intent("android.intent.action.VIEW")
        intent1.setDataAndType(uri, mimeTypeFromExtension)
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Read access is granted to each resolving package so the chosen viewer can read the URI.
        // Without a context no grants are made, but the chooser still launches.
        fragment.context?.let {
            context ->
            var queryIntentActivities =
                context.packageManager.queryIntentActivities(intent1, PackageManager.MATCH_DEFAULT_ONLY).iterator()
            while (queryIntentActivities.hasNext()) {
                context.grantUriPermission(
                    queryIntentActivities.next().activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
        fragment.startActivity(Intent.createChooser(intent1, "View Job Post"))
    } catch (e: Exception) {
        CrashReporter.getInstance().recordException(e)
        CommonUtils.debugLog(e.message)
    }
}
