/*
 * Moshi-mapped response carrying an optional tracking id, defaulting to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateLinkResponse(

	@Json(name="tracking_id")
	val trackingId: String? = null
)
