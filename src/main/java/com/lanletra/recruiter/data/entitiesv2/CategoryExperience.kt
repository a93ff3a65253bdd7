/*
 * Serializable Moshi model linking a job category to an experience entry; every field is nullable
 * and defaults to null, so missing JSON keys still parse.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryExperience(
    @Json(name = "exp_value")
    val expValue: Int? = null,

    @Json(name = "category_id")
    val categoryId: Int? = null,

    @Json(name = "experience")
    val experience: String? = null,

    @Json(name = "job_category")
    val jobCategory: String? = null
) : Serializable
