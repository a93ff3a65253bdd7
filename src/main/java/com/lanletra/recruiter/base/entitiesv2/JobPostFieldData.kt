/*
 * Serializable Moshi model pairing a mutable, nullable categoryId with the value read from
 * job_post_fields.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobPostFieldData(
        var categoryId: Int? = null,
        @Json(name = "job_post_fields") val jobPostField: JobPostField
) : Serializable
