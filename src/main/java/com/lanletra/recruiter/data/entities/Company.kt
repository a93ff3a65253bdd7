/*
 * Holds one company record as exchanged in JSON: profile, location, document-verification and
 * client fields, each mapped to its JSON key through @Json. Every constructor parameter is
 * nullable. All except company_id also have a default, so company_id must always be passed, even
 * as null, and clients falls back to an empty list. The document_status property is declared in
 * the class body, not the constructor. It is therefore set after construction and is left out of
 * the data class's equals, hashCode, toString and copy.
 */
package com.lanletra.recruiter.data.entities

import com.lanletra.recruiter.data.entities.verification.Client
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi handles this class through the generated CompanyJsonAdapter. The
 * document_status getter turns both null and an empty string into "no_document", so reading it
 * never yields null.
 */
@JsonClass(generateAdapter = true)
data class Company(
    @Json(name = "company_id")
    val company_id: Int?,
    @Json(name = "company_type")
    val companyType: String? = null,
    @Json(name = "company_contact_info")
    val companyContactInfo: String? = null,
    @Json(name = "logo_url")
    val logoUrl: String? = null,
    @Json(name = "company_website")
    val companyWebsite: String? = null,
    @Json(name = "company_perks")
    val companyPerks: String? = null,
    @Json(name = "company_email")
    val companyEmail: String? = null,
    @Json(name = "company_latitude")
    val companyLatitude: Double? =
        null,
    @Json(name = "company_address")
    val companyAddress: String? = null,
    @Json(name = "interview_address")
    val interviewAddress: String? = null,
    @Json(name = "locality_id")
    val locId: String? = null,
    @Json(name = "company_about")
    val companyAbout: String? = null,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "company_longitude")
    val companyLongitude: Double? =
        null,
    @Json(name = "company_size")
    val companySize: Int? = null,
    @Json(name = "updatedAt")
    val updatedAt: String? = null,
    @Json(name = "city_id")
    val ctyId: String? = null,
    @Json(name = "document_url")
    val document_url: String? = null,
    @Json(name = "document_type")
    val document_type: String? = null,
    @Json(name = "document_label")
    val document_label: String? = null,
    @Json(name = "document_no")
    val document_no: String? = null,
    @Json(name = "document_id")
    val document_id: Int? = null,
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "reason_id")
    val reason_id: Int? = null,
    @Json(name = "remarks")
    val remarks: String? = null,
    @Json(name = "filename")
    val filename: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "locality")
    val locality: String? = null,
    @Json(name = "clients")
    val clients: List<Client> = emptyList()
) : Serializable {

    /** Falls back to "no_document" when no status is set. **/
    @Json(name = "document_status")
    var document_status: String? = null
        get() = if (field.isNullOrEmpty()) {
            "no_document"
        } else
            field
}
