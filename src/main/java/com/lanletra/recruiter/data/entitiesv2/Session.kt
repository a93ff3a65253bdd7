/*
 * A mutable session record with a nullable id, an integer sync flag, and start and end times held
 * as strings.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Session {
        var id: Long? = null
        var synced: Int = 0
        var startTime: String = ""
        var endTime: String = ""
}
