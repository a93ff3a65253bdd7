/*
 * Carries credit and job-posting status as a data class that Moshi reads through a generated
 * adapter and kotlinx.serialization handles through the serializer the companion returns. Every
 * field is nullable and defaults to null, so a JSON key that is absent leaves that field null
 * instead of failing the parse.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Each JSON key matches its property name exactly. The two date fields stay raw strings and are
 * never parsed here.
 */
@JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
data class CreditData(
    @Json(name = "freeBoostConsumed") val freeBoostConsumed: Boolean? = null,
    @Json(name = "monthlyBasicJobsLeft") val monthlyBasicJobsLeft: Int? = null,
    @Json(name = "totalAvailableCredits") val totalAvailableCredits: Int? = null,
    @Json(name = "isCreditBetaUser") val isCreditBetaUser: Boolean? = null,
    @Json(name = "hasPurchasedCredits") val hasPurchasedCredits: Boolean? = null,
    @Json(name = "holdCredits") val holdCredits: Int? = null,
    @Json(name = "hasPostedPremiumJobRecently") val hasPostedPremiumJobRecently: Boolean? = null,
    @Json(name = "creditsDateOfExpiry") val creditsDateOfExpiry: String? = null,
    @Json(name = "creditsGettingExpired") val creditsGettingExpired: Int? = null,
    @Json(name = "hasPostedPremiumJobLifetime") val hasPostedPremiumJobLifetime: Boolean? = null,
    @Json(name = "creditBetaUserAdditionDate") val creditBetaUserAdditionDate: String? = null,
    @Json(name = "hasViewedCreditSystemTnc") val hasViewedCreditSystemTnc: Boolean? = null,
) : Serializable {
    companion object {
        /** What the serialization plugin would generate: this class's serializer. */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<CreditData> =
            app.recruiter.serialization.CreditDataSerializer
    }
}
