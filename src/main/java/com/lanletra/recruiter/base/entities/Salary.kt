/*
 * Holds a salary range carried in JSON as min_salary and max_salary; the adapter shown never reads
 * or writes position.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Salary(
    @Json(name = "min_salary") val minSalary: Int? = null,
    @Json(name = "max_salary") val maxSalary: Int? = null,
    @Transient val position: Int? = null
) : Serializable
