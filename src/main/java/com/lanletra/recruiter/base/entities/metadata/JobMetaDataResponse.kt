/*
 * Holds the job-posting metadata groups read from one JSON object. Each property maps to a
 * snake_case key through @Json and defaults to null, so any key may be absent or null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use JobMetaDataResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class JobMetaDataResponse(

        @Json(name = "working_days")
        val workingDays: WorkingDaysData? = null,
        @Json(name = "job_type")
        val jobType: JobTypesData? = null,
        @Json(name = "gender")
        val gender: GenderData? = null,
        @Json(name = "minimum_qualification")
        val minQualification: MinimumQualificationData? = null,
        @Json(name = "english_level")
        val englishLevel: EnglishLevelData? = null,
        @Json(name = "perks")
        val perks: PerkData? = null,
        @Json(name = "categories")
        val categories: CategoryData? = null,
        @Json(name = "job_fee_deposit_reasons")
        val depositReasons: DepositFeeData? = null,
        @Json(name = "job_fee_deposit_time")
        val jobPostDepositTime : DepositTimeData? = null,
        @Json(name = "job_type_location")
        val workLocation : WorkLocation? = null

)
