/*
 * Moshi-mapped FAQ payload: an optional heading plus an optional list of possibly-null entries.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAQResponse(

	@Json(name="faqs")
	val faqs: List<FaqsItem?>? = null,

	@Json(name="heading")
	val heading: String? = null
)
