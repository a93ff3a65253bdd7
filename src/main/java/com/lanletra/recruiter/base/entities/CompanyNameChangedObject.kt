package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The JSON keys are uppercase "H1" and "H2". Both fields default to null when absent.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class CompanyNameChangedObject(

    @Json(name = "H1")
    val h1: String? = null,

    @Json(name = "H2")
    val h2: String? = null
) {
    /**
     * What the serialization plugin would generate for CompanyNameChangedObjectSerializer: h1 and
     * h2 as read, with the mask of the elements read (bit 0 h1, bit 1 h2); a value not read stays
     * null.
     */
    constructor(seen0: Int, h1: String?, h2: String?) : this(
        if ((seen0 and 1) != 0) h1 else null,
        if ((seen0 and 2) != 0) h2 else null,
    )

    /** H1 is the banner's headline: the new company name. */
    val newName: String? get() = h1

    /** H2 is the banner's message: the old company name. */
    val oldName: String? get() = h2

    /** The banner's message line (H2). */
    val message: String? get() = h2
}
