/*
 * Carries an update message, whether to show a dialog, whether the update is forced, and an
 * optional subtitle, all mapped to JSON.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppUpdate(
    @Json(name = "message") val message: String,
    @Json(name = "show_dialog") val showDialog: Boolean,
    @Json(name = "is_forced") val isForced: Boolean,
    val subTitle: String? = null
) : Serializable {
    /**
     * Leaves subTitle out of the text.
     */
    override fun toString(): String = "Message :$message Show Dialog :$showDialog Forced: $isForced"
}
