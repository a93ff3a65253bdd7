/*
 * A request body that pairs a job id with a list of question ids, both optional and defaulting to
 * null.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostScreeningQuestionRequestBody(
    @Json(name = "jobId")
    val jobId: String? = null,
    @Json(name = "questionIds")
    val questionIds: List<Int?>? = null,
)
