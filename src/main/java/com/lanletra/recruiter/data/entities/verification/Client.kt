/*
 * Holds a client record read from JSON, every property optional with a null default, so any subset
 * of keys can build an instance.
 */
package com.lanletra.recruiter.data.entities.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Client (

    @Json(name = "AppCompanyCompanyId")
    val appCompanyCompanyId: Int? = null,
    @Json(name = "id" )
    val id : Int? = null,
    @Json(name = "client_address" )
    val clientAddress : String? = null,
    @Json(name = "client_name" )
    val clientName: String? = null) {

    /**
     * Returns only the name; a null clientName becomes the text "null" through toString on the
     * nullable value.
     */
    override fun toString(): String {
        return clientName.toString()
    }
}
