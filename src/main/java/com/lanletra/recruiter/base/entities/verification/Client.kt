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
     * Only clientName is shown, and the other fields never appear. When clientName is absent this
     * gives the literal text "null".
     */
    override fun toString(): String {
        return clientName.toString()
    }
}
