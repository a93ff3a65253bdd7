/*
 * Passes tracking calls for fragments, activities and plain contexts, and error-message lookups,
 * on to CommonUtils with the same arguments. When props is left out, it is passed on as null.
 */
package app.tracking

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent

/** Tracking calls under the names the screen handlers use; each hands on to [CommonUtils]. */
object AnalyticsLogger {
    @JvmStatic
    fun logFragmentEvent(fragment: Fragment, event: AnalyticsEvent, props: Map<String, String>? = null) =
        CommonUtils.trackFragmentEvent(fragment, event, props)

    @JvmStatic
    fun logActivityEvent(activity: Activity, event: AnalyticsEvent, props: Map<String, String>? = null) =
        CommonUtils.trackActivityEvent(activity, event, props)

    @JvmStatic
    fun logContextEvent(context: Context, event: AnalyticsEvent, props: Map<String, String>? = null) =
        CommonUtils.trackContextEvent(context, event, props)

    @JvmStatic
    fun errorMessage(throwable: Throwable): String = CommonUtils.getErrorMessage(throwable)
}
