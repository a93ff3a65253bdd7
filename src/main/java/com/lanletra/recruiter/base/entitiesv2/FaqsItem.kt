/*
 * Moshi-mapped FAQ entry holding an optional question and answer, both defaulting to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqsItem(

	@Json(name="question")
	val question: String? = null,

	@Json(name="answer")
	val answer: String? = null
)
