/*
 * Supplies a fixed log line, built on each invoke, saying rich content is skipped because display
 * was customised.
 */
package app.push.display

import kotlin.jvm.internal.Lambda

object CustomisedDisplayLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return    " onMessageReceived() : onCreateNotification is not called. " +
                "Client has overridden and customised the display will not add rich content."
    }
}
