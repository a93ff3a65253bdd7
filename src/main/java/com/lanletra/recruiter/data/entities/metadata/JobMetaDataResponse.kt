/*
 * Holds seven optional metadata groups read from snake_case JSON keys, which @Json maps to
 * camelCase properties; each property is null when its key is absent.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobMetaDataResponse(
    @Json(name = "working_days") val workingDays: WorkingDaysData? = null,
    @Json(name = "job_type") val jobType: JobTypesData? = null,
    @Json(name = "gender") val gender: GenderData? = null,
    @Json(name = "minimum_qualification") val minQualification: MinimumQualificationData? = null,
    @Json(name = "english_level") val englishLevel: EnglishLevelData? = null,
    @Json(name = "perks") val perks: PerkData? = null,
    @Json(name = "categories") val categories: CategoryData? = null
)
