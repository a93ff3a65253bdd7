package tracking

import android.content.Context
import app.ui.credits.CommonUtils

/**
 * Sends an analytics event named by the server (a widget's analytics click event and category),
 * with [properties]; CommonUtils.trackNamedEvent drops empty values.
 */
fun Context.trackNamedEvent(eventName: String, category: String, properties: Map<String, String>? = null) {
    CommonUtils.trackNamedEvent(this, eventName, category, properties)
}
