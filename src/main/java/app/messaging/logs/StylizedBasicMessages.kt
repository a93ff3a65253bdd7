/*
 * Returns one of four log lines for building the expanded stylized basic template. Index 2 also
 * embeds the expanded template, read when invoke runs from the captured builder's c cast to
 * TemplatePayload.
 */
package app.messaging.logs

import com.google.firebase.messaging.p_2
import kotlin.jvm.internal.Lambda
import richpush.model.TemplatePayload

class StylizedBasicMessages(
    private val stylizedBuilder: p_2,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Indices other than 0 to 2 give the exception text.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "RichPush_4.7.1_StylizedBasicTemplateBuilder buildExpandedStylizedBasic() : Does not have minimum text."
        1 -> "RichPush_4.7.1_StylizedBasicTemplateBuilder buildExpandedStylizedBasic() : Will build stylized basic template."
        2 -> "RichPush_4.7.1_StylizedBasicTemplateBuilder buildExpandedStylizedBasic() : Template: ${(stylizedBuilder.c as TemplatePayload).expandedTemplate}"
        else -> "RichPush_4.7.1_StylizedBasicTemplateBuilder buildExpandedStylizedBasic() : Exception "
    }
}
