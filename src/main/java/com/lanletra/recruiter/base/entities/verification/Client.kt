package com.lanletra.recruiter.base.entities.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class Client(
    @Json(name = "AppCompanyCompanyId") val appCompanyCompanyId: Int? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "client_address") val clientAddress: String? = null,
    @Json(name = "client_name") val clientName: String? = null
) : java.io.Serializable {
    companion object {}

    /**
     * What the serialization plugin would generate for ClientSerializer: the values read, with the
     * mask of the elements read (bit n for element n); a value not read stays null.
     */
    constructor(seen0: Int, appCompanyCompanyId: Int?, id: Int?, clientAddress: String?, clientName: String?) : this(
        if ((seen0 and 1) != 0) appCompanyCompanyId else null,
        if ((seen0 and 2) != 0) id else null,
        if ((seen0 and 4) != 0) clientAddress else null,
        if ((seen0 and 8) != 0) clientName else null,
    )
    /**
     * Only clientName is shown, and the other fields never appear. When clientName is absent this
     * gives the literal text "null".
     */
    override fun toString(): String {
        return clientName.toString()
    }
}
