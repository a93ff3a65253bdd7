/*
 * Holds one applicant entry and its JSON field names. isRelevant and rowId are declared in the
 * class body, so they stay out of the constructor, copy() and the component functions, but the
 * JSON adapter still sets them after construction. equals and hashCode are written out by hand
 * over the same eleven properties, so equal objects hash alike.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IrrelevantData(
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "info_text")
    var infoText: String? = null,
    @Json(name = "applicant_profile")
    val applicantProfile: ApplicantProfile? = null,
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "createdAt")
    val createdAt: String? = null,
    @Json(name = "category_id")
    val categoryId: Int? = null,
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "user_token")
    val userToken: String? = null

) : Serializable {
    // Reads as true while unset
    @Json(name = "is_relevant")
    var isRelevant: Boolean? = null
        get() = field ?: true

    /**
     * Never filled through the constructor. The adapter assigns it afterwards only when a rowId
     * key is present, and copy() does not carry it over.
     */
    var rowId: Long? = null

    // Compares rowId but not isRelevant
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IrrelevantData

        if (status != other.status) return false
        if (infoText != other.infoText) return false
        if (applicantProfile != other.applicantProfile) return false
        if (rowId != other.rowId) return false
        if (createdAt != other.createdAt) return false
        if (categoryId != other.categoryId) return false
        if (userId != other.userId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (userToken != other.userToken) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (infoText?.hashCode() ?: 0)
        result = 31 * result + (applicantProfile?.hashCode() ?: 0)
        // Only the low 32 bits of rowId count here. A rowId of 4294967297 adds the same 1 as a
        // rowId of 1, and equal objects still hash alike.
        result = 31 * result + (rowId ?: 0L).toInt()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (categoryId ?: 0)
        result = 31 * result + (userId ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (userToken?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }
}
