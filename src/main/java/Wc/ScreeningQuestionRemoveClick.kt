package Wc

import android.content.Context
import app.screening2.QuestionMetadata

/**
 * A screening question card's remove click (kind 1): hands the question to the screen's remove
 * callback. The context, list name, job id and instruction are the card's, captured with it.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class ScreeningQuestionRemoveClick(
    private val context: Context,
    private val listName: String?,
    private val jobId: String?,
    private val applicationInstruction: String?,
    private val question: QuestionMetadata,
    private val onRemoveQuestion: Function1<*, *>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (onRemoveQuestion as (Any?) -> Any?).invoke(question)
            else -> throw IllegalArgumentException("Wc.ScreeningQuestionRemoveClick: no case $kind")
        }
    }
}
