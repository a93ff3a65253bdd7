package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * option_id is required; is_selected is an Int rather than a Boolean in the JSON.
 */
@JsonClass(generateAdapter = true)
data class AnswerOption(
    @Json(name = "option_id") val optionId: Int,
    @Json(name = "option_label") val optionLabel: String? = null,
    @Json(name = "is_selected") val isSelected: Int? = null
) {
    /** The option's text (option_label), as the screening screens read it. */
    val answer: String? get() = optionLabel
}
