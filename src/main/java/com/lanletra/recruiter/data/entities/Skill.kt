/*
 * Holds an optional skill record whose text form is just its label.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Skill(

	@Json(name="details")
	val details: String? = null,

	@Json(name="id")
	val id: Int? = null,

	@Json(name="label")
	val label: String? = null,

	@Json(name="question_id")
	val questionId: Int? = null
) : Serializable{
	/**
	 * A null label yields the text "null".
	 */
	override fun toString(): String {
		return label.toString()
	}
}
