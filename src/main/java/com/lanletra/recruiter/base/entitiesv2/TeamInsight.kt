/*
 * Carries four optional team counts, each null unless the payload supplies it. It can be read and
 * written through Moshi and through kotlinx.serialization, and the companion's serializer()
 * returns TeamInsightSerializer.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class TeamInsight(

    @Json(name = "totalActiveMembers")
    val totalActiveMembers: Int? = null,

    @Json(name = "totalCredits")
    val totalCredits: Int? = null,

    @Json(name = "totalLiveJobs")
    val totalLiveJobs: Int? = null,

    @Json(name = "totalCandidatesToReview")
    val totalCandidatesToReview: Int? = null,

    ) : java.io.Serializable {
    companion object {
        /** What the serialization plugin would generate: this class's serializer. */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<TeamInsight> =
            app.recruiter.serialization.TeamInsightSerializer
    }
}
