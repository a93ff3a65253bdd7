/*
 * Models one question within a job category, with every field optional and null by default.
 * Because options is typed List<Any>, Moshi fills it with generic maps, strings or numbers rather
 * than Option objects.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
        @Json(name = "answer_type")
        val answerType: String? = null,
        @Json(name = "question_type")
        val questionType: String? = null,
        @Json(name = "options")
        val options: List<Any>? = null,
        @Json(name = "details")
        val details: String? = null,
        @Json(name = "job_category_id")
        val jobCategoryId: Int? = null,
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "label")
        val label: String? = null
):Serializable
