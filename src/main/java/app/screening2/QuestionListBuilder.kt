/*
 * Feeds a lazy list scope. Each question gets a QuestionItemContent carrying its index, the shared
 * click callback and the three texts. Each placeholder gets a PlaceholderItem carrying its
 * position and the full question list.
 */
package app.screening2

import placeholders.PlaceholderItem

/** Adds one lazy item per question, followed by [placeholderCount] placeholder items. */
class QuestionListBuilder(
    val placeholderCount: Int,
    val primaryText: String?,
    val secondaryText: String?,
    val tertiaryText: String?,
    val questions: List<QuestionMetadata>,
    val onQuestionClick: Function1<*, *>,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val listScope = o as K.i_2
        questions.forEachIndexed { index, question ->
            val content = QuestionItemContent(index, question, onQuestionClick, primaryText, secondaryText, tertiaryText)
            Ee.j_2.f(listScope, n0.b_2(content, -328614428, true))
        }
        var index = 0
        // A zero or negative placeholderCount adds nothing; with 3 questions and a
        // placeholderCount of 2, the scope receives 5 items.
        while (index < placeholderCount) {
            val placeholder = PlaceholderItem(index, questions, 3)
            Ee.j_2.f(listScope, n0.b_2(placeholder, 452171864, true))
            index++
        }
        return Unit
    }
}
