/*
 * Describes one job entry read from JSON. It has nine nullable fields that all default to null, so
 * a missing key gives null. postedOn only repeats postedTime and is not a constructor property, so
 * it is never read from or written to JSON.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobWidgetItem(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "postedBy") val postedBy: String? = null,
    @Json(name = "postedTime") val postedTime: String? = null,
    @Json(name = "companyCode") val companyCode: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "cmpDisableReason") val cmpDisableReason: String? = null
) : Serializable {
    /** The posted-time text under the name the jobs widget reads. */
    val postedOn: String?
        get() = postedTime
}
