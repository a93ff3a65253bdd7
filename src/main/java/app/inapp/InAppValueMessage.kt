/*
 * Formats a log line for bridge methods that take two strings, placing text and message into the
 * label picked by type.
 */
package app.inapp

import kotlin.jvm.internal.Lambda

// Log message supplier; type selects the message.
class InAppValueMessage(
    javaScriptInterface: HtmlJavaScriptInterface,
    val text: String,
    val message: String,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Type 0 is copyText, 1 is setUserAttributeDate with message as the ISO date, and every
        // other value is sms.
        return when (type) {
            0 -> "InApp_7.0.0_HtmlJavaScriptInterface copyText() : text to copy: " + text + ", message: " + message
            1 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserAttributeDate() : name: " + text + ", iso date: " + message
            else -> "InApp_7.0.0_HtmlJavaScriptInterface sms() : mobile number: " + text + ", message: " + message
        }
    }
}
