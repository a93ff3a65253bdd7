/*
 * Carries a company profile summary that is annotated for both Moshi and kotlinx.serialization and
 * also implements java.io.Serializable. Every property has a default, so Moshi can build it from
 * JSON that lacks some keys. credits and creditExpiryMsg default to the string "0" and
 * creditsGettingExpired to 0, yet all three may still hold null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import java.io.Serializable as JavaSerializable

@Serializable
@JsonClass(generateAdapter = true)
data class CompanyProfileResponse(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "liveJobs")
    val liveJobs: Int = 0,
    @Json(name = "logo")
    val logo: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "showCompanyNameBanner")
    val showCompanyNameBanner: Boolean = false,
    @Json(name = "credits")
    val credits: String? = "0",
    @Json(name = "creditExpiryMsg")
    val creditExpiryMsg: String? = "0",
    @Json(name = "creditsGettingExpired")
    val creditsGettingExpired: Long? = 0
) : JavaSerializable {
    companion object {
        /** What the serialization plugin would generate: this class's serializer. */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<CompanyProfileResponse> =
            app.recruiter.serialization.CompanyProfileResponseSerializer
    }
}
