/*
 * Holds an id, which defaults to 1, and seven nullable lists read from JSON: five of strings, one
 * of Perk and one of Category. Because the class is Serializable, Java serialization of a non-null
 * list also requires Perk and Category to be Serializable.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanletra.recruiter.data.entitiesv2.Perk

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobMetaData(
    val id: Int = 1,
    @Json(name = "job_type") val jobType: List<String>? = null,
    @Json(name = "english_level") val englishLevel: List<String>? = null,
    @Json(name = "working_days") val workingDays: List<String>? = null,
    @Json(name = "gender") val gender: List<String>? = null,
    @Json(name = "perks") val perks: List<Perk>? = null,
    @Json(name = "categories") val categories: List<Category>? = null,
    @Json(name = "minimum_qualification") val minimumQualification: List<String>? = null
) : Serializable
