/*
 * Immutable request record with six nullable properties that default to null. It is mapped for
 * Moshi by JSON key and also marked for kotlinx.serialization and java.io.Serializable. The extra
 * constructor keeps a value only if its bit in seen0 is set; for example, seen0 = 5 (bits 0 and 2)
 * keeps id and status and nulls the other four.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * kotlinx.serialization.Serializable is written in full because the bare name Serializable here
 * refers to the imported java.io.Serializable interface.
 */
@JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
data class RecentRecruiterRequest(@Json(name = "id")
                                  val id: Long? = null,
                                  @Json(name = "recruiter_id")
                                  val recruiterId: String? = null,
                                  @Json(name = "status")
                                  val status: String? = null,
                                  @Json(name = "request_type")
                                  val requestType: String? = null,
                                  @Json(name = "rejection_request_shown")
                                  val rejectionRequestShown: Int? = null,
                                  @Json(name = "teamIdDetails")
                                  val teamIdDetails: TeamIdDetails? = null) : Serializable {
    /**
     * What the serialization plugin would generate for RecentRecruiterRequestSerializer: the
     * values read, with the mask of the elements read (bit n for element n); a value not read
     * stays null.
     */
    constructor(
        seen0: Int, id: Long?, recruiterId: String?, status: String?, requestType: String?,
        rejectionRequestShown: Int?, teamIdDetails: TeamIdDetails?,
    ) : this(
        if ((seen0 and 1) != 0) id else null,
        if ((seen0 and 2) != 0) recruiterId else null,
        if ((seen0 and 4) != 0) status else null,
        if ((seen0 and 8) != 0) requestType else null,
        if ((seen0 and 16) != 0) rejectionRequestShown else null,
        if ((seen0 and 32) != 0) teamIdDetails else null,
    )
}
