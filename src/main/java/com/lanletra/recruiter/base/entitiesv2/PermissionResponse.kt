/*
 * Holds the permission list read from JSON; an absent key leaves it null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionResponse(
    @Json(name = "permissions") val permissions: List<Permission>? = null,
)
