/*
 * Wraps the list read from the JSON "questions" key, which is null when the key is absent.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreeningQuestionsResponse(
    @Json(name = "questions")
    val questionsList: List<QuestionsAnswers>? = null,
)
