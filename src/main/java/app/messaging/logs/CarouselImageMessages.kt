/*
 * Produces one of two log lines about a carousel image download with the captured URL appended:
 * caseIndex 0 gives the attempt message and every other value the success message.
 */
package app.messaging.logs

import app.inapp.view.CarouselBuilder
import kotlin.jvm.internal.Lambda

class CarouselImageMessages(
    private val carouselContext: CarouselBuilder,
    private val imageUrl: String,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "RichPush_4.7.1_CarouselBuilder run() : Will try to download image: $imageUrl"
        else -> "RichPush_4.7.1_CarouselBuilder run() : Successfully downloaded image:$imageUrl"
    }
}
