/*
 * Holds one labelled sub-option; its id comes from the sub_option_id JSON key.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubOption(

	@Json(name="sub_option_id")
	val id: Int? = null,

	@Json(name="label")
	val label: String? = null
)
