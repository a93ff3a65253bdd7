package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are optional. is_selected is read as an Int, not a Boolean.
 */
@JsonClass(generateAdapter = true)
data class QuestionsAnswers(
    @Json(name = "question_id")
    val questionId: Int? = null,
    @Json(name = "question_label")
    val questionLabel: String? = null,
    @Json(name = "meta_label")
    val metaLabel: String? = null,
    @Json(name = "answer_type")
    val answerType: String? = null,
    @Json(name = "options")
    val options: List<AnswerOption>? = null,
    @Json(name = "is_selected")
    val isSelected: Int? = null,
) {
    /** The question's text (question_label), as the screening screens read it. */
    val question: String? get() = questionLabel

    /** The question's answer options (options), as the screening screens read them. */
    val answerOptions: List<AnswerOption>? get() = options
}
