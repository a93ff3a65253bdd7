/*
 * Holds one selectable option as read from JSON; unlike the other keys, isSelected is mapped under
 * its camelCase name, and every property defaults to null.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Options(
    @Json(name = "option_label")
    val optionLabel: String? = null,
    @Json(name = "isSelected")
    val isSelected: Boolean? = null,
    @Json(name = "option_details")
    val optionDetails: String? = null,
    @Json(name = "option_id")
    val optionId: Int? = null
) : Serializable
