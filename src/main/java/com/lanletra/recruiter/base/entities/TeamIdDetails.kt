package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
@JsonClass(generateAdapter = true)
data class TeamIdDetails(
    @Json(name = "expiryDate") val expiryDate: String? = null,
    @Json(name = "encryptedData") val encryptedData: String? = null,
) : Serializable {
    /**
     * What the serialization plugin would generate for TeamIdDetailsSerializer: the values read,
     * with the mask of the elements read (bit n for element n); a value not read stays null.
     */
    constructor(seen0: Int, expiryDate: String?, encryptedData: String?) : this(
        if ((seen0 and 1) != 0) expiryDate else null,
        if ((seen0 and 2) != 0) encryptedData else null,
    )
}
