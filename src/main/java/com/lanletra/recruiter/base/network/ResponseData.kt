/*
 * Models a response envelope: a status flag, a typed payload, a message and an integer code, each
 * bound to the JSON key of the same name.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResponseData<T>(
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "data")
    var data: T? = null,
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "code")
    var code: Int = 0,
) : Serializable
