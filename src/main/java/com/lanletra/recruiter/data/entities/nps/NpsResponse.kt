/*
 * Holds the questions list from the "nps_questions" JSON key; Moshi generates its adapter.
 */
package com.lanletra.recruiter.data.entities.nps

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NpsResponse(
    @Json(name = "nps_questions") val npsQuestions: List<NpsQuestion>
) : Serializable
