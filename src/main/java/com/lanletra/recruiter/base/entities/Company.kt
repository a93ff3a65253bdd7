package com.lanletra.recruiter.base.entities

import com.lanletra.recruiter.base.entities.verification.Client
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class Company (
    @Json(name = "company_id") var company_id: Int?,
    @Json(name = "company_type") val companyType: String? = null,
    @Json(name = "company_contact_info") val companyContactInfo: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "company_website") var companyWebsite: String? = null,
    @Json(name = "company_perks") val companyPerks: String? = null,
    @Json(name = "company_email") var companyEmail: String? = null,
    @Json(name = "company_latitude") val companyLatitude: Double? = null,
    @Json(name = "company_address") var companyAddress: String? = null,
    @Json(name = "interview_address") var interviewAddress: String? = null,
    @Json(name = "locality_id")   var localityId: String? = null,
    @Json(name = "company_about") var companyAbout: String? = null,
    @Json(name = "company_name") var companyName: String? = null,
    @Json(name = "company_longitude") val companyLongitude: Double? = null,
    @Json(name = "company_size") var companySize: Int? =null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "city_id") var cityId: String? = null,
    @Json(name = "document_url") var documentUrl: String?  = null,
    @Json(name = "document_type") var documentType: String?  = null,
    @Json(name = "document_label") var documentLabel: String?  = null,
    @Json(name = "document_no") var documentNo: String?  = null,
    @Json(name = "document_id") var documentId: Int?  = null,
    @Json(name = "reason") val reason: String?  = null,
    @Json(name = "reason_id") val reasonId: Int?  = null,
    @Json(name = "remarks") val remarks: String?  = null,
    @Json(name = "filename") var filename : String?  = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "locality") val locality: String? = null,
    @Json(name = "clients") val clients: List<Client> = listOf(),
    @Json(name = "doc_reject_reason") val docRejectReason: DocRejectReason? = null,
    @Json(name = "document_status") var documentStatus : String? = null
): java.io.Serializable{
    /** The document's number ([documentNo]), by the name the document card reads. */
    val documentNumber: String? get() = documentNo

    /** The uploaded document's file name ([filename]), by the name the document card reads. */
    val documentFileName: String? get() = filename

    // Null, empty and whitespace-only statuses all map to "no_document", so callers never get null
    // or blank. For example, "  " becomes "no_document".
    fun getDocumentStatusOrDefault(): String {
        return if (documentStatus.isNullOrBlank()){
            "no_document"
        }else{
            // documentStatus is a mutable property, so it cannot be smart-cast to non-null here;
            // toString() yields the same text.
            documentStatus.toString()
        }
    }
}
