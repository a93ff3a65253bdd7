package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class PendingRequest(
    @Json(name = "subTitle")
    val subTitle: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "status")
    val status: String? = null
) {
    /**
     * What the serialization plugin would generate for PendingRequestSerializer: the values read, with the
     * mask of the elements read (bit n for element n); a value not read stays null.
     */
    constructor(seen0: Int, subTitle: String?, type: String?, title: String?, status: String?) : this(
        if ((seen0 and 1) != 0) subTitle else null,
        if ((seen0 and 2) != 0) type else null,
        if ((seen0 and 4) != 0) title else null,
        if ((seen0 and 8) != 0) status else null,
    )

    companion object
}
