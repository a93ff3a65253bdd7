/*
 * Supplies one of two fixed log lines for the template helper: index 0 gives the scaleBitmap
 * prefix, and any other index gives the message that falls back to the default asset color.
 */
package app.messaging.logs

import kotlin.jvm.internal.Lambda
import richpush.helper.TemplateHelper

class TemplateHelperMessages(
    private val templateHelper: TemplateHelper,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "RichPush_4.7.1_TemplateHelper scaleBitmap() : "
        else -> "RichPush_4.7.1_TemplateHelper setAssetsIfRequired() : Not a valid asset color, using default."
    }
}
