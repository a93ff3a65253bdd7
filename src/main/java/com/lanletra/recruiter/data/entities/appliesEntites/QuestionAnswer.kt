/*
 * Holds one question with its answers and options as parsed from JSON. Every property is nullable
 * and defaults to null, and the class is Serializable so instances can go through Java
 * serialization.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QuestionAnswer(
    @Json(name = "question_rank") val questionRank: Int? = null,
    @Json(name = "text_answer") val textAnswer: List<Any>? = null,
    @Json(name = "question_details") val questionDetails: String? = null,
    @Json(name = "category_label") val categoryLabel: String? = null,
    @Json(name = "question_label") val questionLabel: String? = null,
    @Json(name = "answer_type") val answerType: String? = null,
    @Json(name = "category_id") val categoryId: Int? = null,
    @Json(name = "question_type") val questionType: String? = null,
    @Json(name = "all_selected_answers") val allSelectedAnswers: List<String>? = null,
    @Json(name = "options") val options: List<Options>? = null,
    @Json(name = "question_id") val questionId: Int? = null,
) : Serializable
