/*
 * Returns a log line for the expanded image banner builder, with the captured template embedded
 * through its string form; caseIndex 0 picks the buildExpandedImageBanner text and any other value
 * picks the text variant.
 */
package app.messaging.logs

import app.bridge.ProxyHandler
import app.cropper.lambdas.ImageBannerTemplate
import kotlin.jvm.internal.Lambda

class ImageBannerMessages(
    handler: ProxyHandler,
    private val template: ImageBannerTemplate,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "RichPush_4.7.1_ImageBannerBuilder buildExpandedImageBanner() : Template: $template"
        else -> "RichPush_4.7.1_ImageBannerBuilder buildExpandedImageBannerText() : Template payload: $template"
    }
}
