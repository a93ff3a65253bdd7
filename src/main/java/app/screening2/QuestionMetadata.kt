/*
 * Holds a question together with its id and a selection flag.
 */
package app.screening2

import com.lanletra.recruiter.base.network.QuestionsAnswers

data class QuestionMetadata(

    val id: Int,

    val question: QuestionsAnswers,

    val isSelected: Boolean

) {

    companion object {

        @JvmStatic
        fun withSelected(metadata: QuestionMetadata, isSelected: Boolean): QuestionMetadata =
            metadata.copy(id = metadata.id, question = metadata.question, isSelected = isSelected)
    }
}
