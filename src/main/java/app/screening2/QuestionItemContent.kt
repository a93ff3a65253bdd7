/*
 * Renders one list row as a QuestionCard followed by a spacing element. The row's index, question,
 * click callback and texts come from the constructor, and the Composer comes from invoke's second
 * argument.
 */
package app.screening2

import androidx.compose.runtime.Composer
import questions.QuestionCardKt
import androidx.compose.ui.Modifier

class QuestionItemContent(
    val index: Int,
    val question: QuestionMetadata,
    val onQuestionClick: Function1<*, *>,
    val primaryText: String?,
    val secondaryText: String?,
    val tertiaryText: String?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // When the changed flags and composer.skipping allow it, the card is not redrawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Cards are numbered from 1, so index 0 shows as 1 and index 4 as 5.
            val number = index + 1
            QuestionCardKt.QuestionCard(number, question, onQuestionClick, primaryText, secondaryText, tertiaryText, composer, 0)
            I.c_2.d(
                composer,
                androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), 20f),
            )
        }
        return Unit
    }
}
