/*
 * Holds one plan record decoded from JSON. Every property is nullable and defaults to null, so a
 * missing key leaves its property null, and the three Any? ids accept whatever JSON value arrives.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The annotation makes Moshi use BestPlanJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class BestPlan(
    @Json(name = "createdAt")
    val createdAt: String? = null,
    @Json(name = "cluster_id")
    val clusterId: Any? = null,
    @Json(name = "locality_id")
    val localityId: Any? = null,
    @Json(name = "category_id")
    val categoryId: Any? = null,
    @Json(name = "purchased_job_count")
    val purchasedJobCount: Int? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "recruiter_id")
    val recruiterId: Int? = null,
    @Json(name = "city_id")
    val cityId: Any? = null,
    @Json(name = "valid_till_date")
    val validTillDate: String? = null,
    @Json(name = "updatedAt")
    val updatedAt: String? = null
)
