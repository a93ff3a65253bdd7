/*
 * A message text and two flags, from show_dialog and is_forced; all three are required and have no
 * defaults.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppUpdate(
    @Json(name = "message")
    val message: String,
    @Json(name = "show_dialog")
    val showDialog: Boolean,
    @Json(name = "is_forced")
    val isForced: Boolean
) : Serializable {
    /**
     * Puts all three values on one line, e.g. Message :Hi Show Dialog :true Forced: false.
     */
    override fun toString(): String {
        return "Message :$message Show Dialog :$showDialog Forced: $isForced"
    }
}
