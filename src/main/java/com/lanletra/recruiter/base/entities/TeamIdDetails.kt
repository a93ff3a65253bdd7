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
) : Serializable
