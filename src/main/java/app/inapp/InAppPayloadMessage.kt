/*
 * Builds a log line for an HtmlJavaScriptInterface bridge method that takes one string argument,
 * with the method label chosen by type and the argument appended after it, evaluated only on
 * invoke().
 */
package app.inapp

import kotlin.jvm.internal.Lambda

// Log message supplier; type selects the message.
class InAppPayloadMessage(
    javaScriptInterface: HtmlJavaScriptInterface,
    val arg: String,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Example: type 4 with arg "abc" yields "...setUserName() : username: abc"; types outside
        // 0–6 give the trackRating label.
        return when (type) {
            0 -> "InApp_7.0.0_HtmlJavaScriptInterface setUniqueId() : uniqueId: " + arg
            1 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserAttribute() : userAttrJson: " + arg
            2 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserAttributeLocation() : " + arg
            3 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserLocation() : " + arg
            4 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserName() : username: " + arg
            5 -> "InApp_7.0.0_HtmlJavaScriptInterface share() : content: " + arg
            6 -> "InApp_7.0.0_HtmlJavaScriptInterface trackClick() : payload: " + arg
            else -> "InApp_7.0.0_HtmlJavaScriptInterface trackRating() : " + arg
        }
    }
}
