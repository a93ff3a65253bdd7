/*
 * Produces the log text naming one HtmlJavaScriptInterface bridge method, chosen by the integer
 * type fixed at construction; as a zero-argument function it builds the string only when invoke()
 * is called.
 */
package app.inapp

import kotlin.jvm.internal.Lambda

// Log message supplier; type selects the message.
class InAppMethodMessage(
    javaScriptInterface: HtmlJavaScriptInterface,
    val type: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Types 0 through 9 map to fixed labels; any other value, negative ones included, falls
        // through to the trackRating text.
        return when (type) {
            0 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserAttributeDate() : "
            1 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserAttributeLocation() : "
            2 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserLocation() : "
            3 -> "InApp_7.0.0_HtmlJavaScriptInterface setUserName() : "
            4 -> "InApp_7.0.0_HtmlJavaScriptInterface share() : "
            5 -> "InApp_7.0.0_HtmlJavaScriptInterface sms() : "
            6 -> "InApp_7.0.0_HtmlJavaScriptInterface trackClick() : "
            7 -> "InApp_7.0.0_HtmlJavaScriptInterface trackDismiss() : "
            8 -> "InApp_7.0.0_HtmlJavaScriptInterface trackDismiss() : "
            9 -> "InApp_7.0.0_HtmlJavaScriptInterface trackEvent() : "
            else -> "InApp_7.0.0_HtmlJavaScriptInterface trackRating() : "
        }
    }
}
