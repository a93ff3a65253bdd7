/*
 * Holds a salary range read from the min_salary and max_salary JSON keys; position is transient
 * and never appears in that JSON.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Salary(

	@Json(name="min_salary")
	var minSalary: Int? = null,

	@Json(name="max_salary")
	var maxSalary : Int? = null,

	@Transient
	var position: Int? = null,
) : Serializable
