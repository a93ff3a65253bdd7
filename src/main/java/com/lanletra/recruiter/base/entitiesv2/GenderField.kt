/*
 * Moshi-mapped, Serializable gender field settings: a required visibility flag, an optional choice
 * list and an optional default choice.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GenderField(

	@Json(name="visible")
	val visible: Boolean,

	@Json(name="options")
	val options: List<String?>? = null,

	@Json(name="default_option")
	val defaultOption: String? = null
) : Serializable
