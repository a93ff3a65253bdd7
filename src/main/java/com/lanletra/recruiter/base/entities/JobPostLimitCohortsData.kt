/*
 * Holds seven nullable strings that identify a category and a city, cluster and locality by id and
 * name. JSON keys match the property names, and the class implements java.io.Serializable.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobPostLimitCohortsData(
    @Json(name = "categoryId") val categoryId: String? = null,
    @Json(name = "categoryName") val categoryName: String? = null,
    @Json(name = "clusterId") val clusterId: String? = null,
    @Json(name = "localityId") val localityId: String? = null,
    @Json(name = "cityId") val cityId: String? = null,
    @Json(name = "cityName") val cityName: String? = null,
    @Json(name = "localityName") val localityName: String? = null
) : Serializable
