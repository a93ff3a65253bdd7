/*
 * Builds, only when invoked, one log line for a trackEvent bridge call, listing the event name,
 * the three attribute JSON strings and both flags in a fixed order.
 */
package app.inapp

import kotlin.jvm.internal.Lambda

class TrackEventMessage(
    javaScriptInterface: HtmlJavaScriptInterface,
    val eventName: String,
    val generalAttrJson: String,
    val locationAttrJson: String,
    val dateAttrJson: String,
    val isNonInteractive: Boolean,
    val shouldAttachCampaignMeta: Boolean
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Booleans append as "true" or "false", as in ", isNonInteractive: false"; the JSON
        // strings are appended unescaped, as received.
        val sb = StringBuilder()
        sb.append("InApp_7.0.0_HtmlJavaScriptInterface trackEvent() : eventName: ")
        sb.append(eventName)
        sb.append(", generalAttrJson: ")
        sb.append(generalAttrJson)
        sb.append(", locationAttrJson: ")
        sb.append(locationAttrJson)
        sb.append(", dateAttrJson: ")
        sb.append(dateAttrJson)
        sb.append(", isNonInteractive: ")
        sb.append(isNonInteractive)
        sb.append(", shouldAttachCampaignMeta: ")
        sb.append(shouldAttachCampaignMeta)
        return sb.toString()
    }
}
