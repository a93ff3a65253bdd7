/*
 * Describes one verification certificate for both Moshi and kotlinx.serialization; only type is
 * required, and the other fields default to null or to an empty validation list.
 */
package com.lanletra.recruiter.data.entities.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Moshi looks up CertificateJsonAdapter for this class, and that adapter applies the defaults
 * below through a bit mask.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class Certificate(
    @Json(name = "type")
    val type: String,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "image")
    val image: String? = null,


    @Json(name = "imagev2")
    val imagev2: String? = null,

    @Json(name = "validation")
    var validation: List<String> = emptyList(),

    @Json(name = "upfront")
    var upfront: Boolean? = null

    ) : JavaSerializable
