/*
 * Holds one company's profile, location, verification document with its review outcome, and client
 * list, read from JSON through either Moshi (the @Json names) or kotlinx.serialization. For the
 * latter, the childSerializers array in the companion supplies the list serializer for clients,
 * and the secondary constructor receives the read values with a bit mask of which elements were
 * present. The two read-only properties expose document fields under other names, and
 * getDocumentStatusOrDefault always yields a non-blank status string.
 */
package com.lanletra.recruiter.base.entities

import com.lanletra.recruiter.base.entities.verification.Client
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * company_id is the only parameter without a default, so every caller must pass it, even as null;
 * clients defaults to an empty list rather than null, so readers never need a null check on it.
 */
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
    // The array has 31 slots, one per constructor property in declaration order (company_id is 0,
    // clients is 28, documentStatus is 30); a slot left null means that element needs no child
    // serializer from here.
    companion object {
        /**
         * What the serialization plugin would generate: the child serializers of the elements
         * that need one from the class; CompanySerializer reads element 28 (clients) from it.
         */
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> =
            arrayOfNulls<kotlinx.serialization.KSerializer<*>>(31).also {
                // Only clients, slot 28, gets an entry: a list serializer built on
                // ClientSerializer, so each element of the JSON array is read as a Client.
                it[28] = kotlinx.serialization.builtins.ListSerializer(serializers.verification.ClientSerializer)
            }
    }

    /**
     * What the serialization plugin would generate for CompanySerializer.deserialize: the values
     * read, with the mask of the elements read (bit n for element n). company_id is required; an
     * element not read is passed as null, its default, except clients, which then stays empty.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen0: Int, company_id: Int?, companyType: String?, companyContactInfo: String?, logoUrl: String?,
        companyWebsite: String?, companyPerks: String?, companyEmail: String?, companyLatitude: Double?,
        companyAddress: String?, interviewAddress: String?, localityId: String?, companyAbout: String?,
        companyName: String?, companyLongitude: Double?, companySize: Int?, updatedAt: String?, cityId: String?,
        documentUrl: String?, documentType: String?, documentLabel: String?, documentNo: String?,
        documentId: Int?, reason: String?, reasonId: Int?, remarks: String?, filename: String?, city: String?,
        locality: String?, clients: List<*>?, docRejectReason: DocRejectReason?, documentStatus: String?,
    ) : this(
        if ((seen0 and 1) != 0) company_id else throw kotlinx.serialization.SerializationException(
            "Field 'company_id' is required for type with serial name 'com.lanletra.recruiter.base.entities.Company', but it was missing"
        ),
        companyType, companyContactInfo, logoUrl, companyWebsite, companyPerks, companyEmail, companyLatitude,
        companyAddress, interviewAddress, localityId, companyAbout, companyName, companyLongitude, companySize,
        updatedAt, cityId, documentUrl, documentType, documentLabel, documentNo, documentId, reason, reasonId,
        remarks, filename, city, locality,
        if ((seen0 and (1 shl 28)) != 0 && clients != null) clients as List<Client> else listOf(),
        docRejectReason, documentStatus,
    )

    /** The document's number ([documentNo]), by the name the document card reads. */
    val documentNumber: String? get() = documentNo

    /** The uploaded document's file name ([filename]), by the name the document card reads. */
    val documentFileName: String? get() = filename

    // Gives the stored status unless it is null, empty or only whitespace, in which case it gives
    // "no_document"; for example "approved" stays "approved", while null or "  " both give
    // "no_document".
    fun getDocumentStatusOrDefault(): String {
        // isNullOrBlank covers null, "" and whitespace in one test.
        return if (documentStatus.isNullOrBlank()){
            "no_document"
        }else{
            // documentStatus is a mutable property, so it is not smart-cast to String here;
            // toString turns the String? into a String, and the blank check above means the value
            // is not null on this branch.
            documentStatus.toString()
        }
    }
}
