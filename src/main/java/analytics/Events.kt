package analytics

import android.content.Context
import app.user.prefs.AnalyticsEvent

/** The app's analytics events, under the name the shared composables import. */
typealias Event = AnalyticsEvent

/** Tracks [event] with [data], each value sent as its string form. */
fun trackEvent(context: Context, event: Event, data: HashMap<String, Any>) {
    app.ui.credits.trackEvent(context, event, data.mapValues { it.value.toString() })
}
