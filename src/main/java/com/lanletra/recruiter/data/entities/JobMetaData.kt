/*
 * Holds the option lists for a job form: an integer id that defaults to 1 and seven nullable
 * lists, each read from the snake_case key in its @Json name. Being Serializable lets whole
 * instances be passed through Java serialization.
 */
package com.lanletra.recruiter.data.entities

import com.lanletra.recruiter.data.entitiesv2.Perk
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobMetaData(
    val id: Int=1,
    @Json(name = "job_type") val jobType: List<String>? = null,
    @Json(name = "english_level") val englishLevel: List<String>? = null,
    @Json(name = "working_days") val workingDays: List<String>? = null,
    @Json(name = "gender") val gender: List<String>? = null,
    @Json(name = "perks") val perks: List<Perk>? = null,
    @Json(name = "categories") val categories: List<Category>? = null,
    @Json(name = "minimum_qualification") val minimumQualification: List<String>? = null
) : Serializable {

}
