/*
 * Wraps an optional Config; hashCode uses only its subTabData and gives 0 when config is null.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RM(
    @Json(name = "config") val config: Config? = null
) {
    override fun hashCode(): Int = config?.subTabData.hashCode()

}
