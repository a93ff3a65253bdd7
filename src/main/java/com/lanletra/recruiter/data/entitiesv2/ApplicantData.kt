/*
 * Holds one applicant record that Moshi maps to and from JSON and that can be passed through Java
 * serialization. Ten properties come through the constructor with null defaults. isRelevant and
 * rowId are set after construction, which is how the adapter fills them. Equality and hashing
 * cover the constructor properties plus rowId but leave out isRelevant.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantData (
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
    val userToken: String? = null,
) : Serializable {
    /**
     * Reads never give null: a stored null or an unset field comes back as true, so only an
     * explicit false reads as false.
     */
    @Json(name = "is_relevant")
    var isRelevant: Boolean? = null
        get() = field ?: true

    var rowId: Long? = null

    // rowId takes part in equality alongside the constructor properties
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ApplicantData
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

    /**
     * Mixes the same eleven properties that equals compares, in the same order, so equal objects
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (infoText?.hashCode() ?: 0)
        result = 31 * result + (applicantProfile?.hashCode() ?: 0)
        // rowId adds only its low 32 bits, so a rowId of 4294967297 contributes 1, the same as a
        // rowId of 1; unequal objects may then share a hash, which hashing allows.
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
