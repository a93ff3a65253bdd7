/*
 * Supplies log text for a carousel builder as a no-argument function. caseIndex picks one of six
 * fixed messages when invoke runs. Only case 1 reads the captured builder, so its template is
 * looked up at log time, not when the object is built.
 */
package app.messaging.logs

import app.inapp.view.CarouselBuilder
import kotlin.jvm.internal.Lambda
import richpush.model.TemplatePayload

class CarouselBuilderMessages(
    private val carouselContext: CarouselBuilder,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Index 5, any larger index and any negative index all fall to the
     * removeFailedImagesFromPayload message.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "RichPush_4.7.1_CarouselBuilder buildAutoStartCarousel() : Building auto start carousel."
        1 -> "RichPush_4.7.1_CarouselBuilder buildSimpleCarousel() : Template: ${(carouselContext.template as TemplatePayload).expandedTemplate}"
        2 -> "RichPush_4.7.1_CarouselBuilder downloadAndSaveImages() : Downloading images for template."
        3 -> "RichPush_4.7.1_CarouselBuilder run() : "
        4 -> "RichPush_4.7.1_CarouselBuilder downloadAndSaveImages() : "
        else -> "RichPush_4.7.1_CarouselBuilder removeFailedImagesFromPayload() : Will remove failed images from payload."
    }
}
