/*
 * JSON wrapper holding the qualification list under "options"; an absent key leaves options null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QualificationData {
    @Json(name = "options")
    var options: List<Qualification>? = null
}
