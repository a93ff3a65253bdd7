/*
 * Gives Kotlin and Java callers several spellings of the same tracking calls: extension forms on
 * Fragment, Activity, Context and String?, plus @JvmName top-level forms that take the receiver as
 * their first argument and only delegate to the matching extension. No state is kept.
 * Fragment.logEvent and Fragment.trackEvent both end in trackFragmentEvent, so on a fragment they
 * take the fragment path rather than the Context one.
 */
package app.ui.credits

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.user.prefs.AnalyticsEvent

/**
 * Extension and top-level forms of the tracking helpers in [CommonUtils]. Each hands on to the
 * CommonUtils call of the same name; parameters with a null value are dropped before that.
 */

private fun Map<String, String?>.eventProps(): HashMap<String, String> {
    // Builds a fresh map, so the caller's map is never changed. For example, {a=1, b=null} yields
    // {a=1}, and an empty map yields an empty HashMap, not null.
    val props = HashMap<String, String>()
    for ((key, value) in this) {
        if (value != null) props[key] = value
    }
    return props
}

fun Fragment.trackFragmentEvent(eventName: AnalyticsEvent, paramsMap: Map<String, String?>? = null) {
    // A null map stays null here instead of becoming an empty map.
    CommonUtils.trackFragmentEvent(this, eventName, paramsMap?.eventProps())
}

/**
 * Needed because the extension above compiles to a static trackFragmentEvent(Fragment,
 * AnalyticsEvent, Map), and this top-level form would otherwise have the same JVM signature; the
 * other renamed pairs clash the same way.
 */
@JvmName("trackFragmentEventOf")
fun trackFragmentEvent(fragment: Fragment, eventName: AnalyticsEvent, paramsMap: Map<String, String?>? = null) {
    fragment.trackFragmentEvent(eventName, paramsMap)
}

fun Activity.trackActivityEvent(event: AnalyticsEvent, params: Map<String, String?>? = null) {
    CommonUtils.trackActivityEvent(this, event, params?.eventProps())
}

fun Context.logEvent(event: AnalyticsEvent, params: Map<String, String?>? = null) {
    CommonUtils.logEvent(this, event, params?.eventProps())
}

@JvmName("logEventOf")
fun logEvent(context: Context, event: AnalyticsEvent, params: Map<String, String?>? = null) {
    context.logEvent(event, params)
}

/** Like [trackFragmentEvent]: nothing is logged while the fragment is not attached. */
fun Fragment.logEvent(event: AnalyticsEvent, params: Map<String, String?>? = null) {
    trackFragmentEvent(event, params)
}

fun Context.trackEvent(event: AnalyticsEvent, data: Map<String, String?>? = null, sessionRequired: Boolean = false) {
    CommonUtils.trackEvent(this, event, data?.eventProps(), sessionRequired)
}

@JvmName("trackEventOf")
fun trackEvent(context: Context, event: AnalyticsEvent, data: Map<String, String?>? = null, sessionRequired: Boolean = false) {
    context.trackEvent(event, data, sessionRequired)
}

fun Fragment.trackEvent(event: AnalyticsEvent, data: Map<String, String?>? = null) {
    trackFragmentEvent(event, data)
}

fun debugLog(message: String?) {
    CommonUtils.debugLog(message)
}

@JvmName("debugLogOf")
fun String?.debugLog() {
    CommonUtils.debugLog(this)
}

fun getErrorMessage(throwable: Throwable): String = CommonUtils.getErrorMessage(throwable)
