/*
 * Holds one certificate or document record read from JSON. Every property is nullable and defaults
 * to null, so any key may be absent, and each snake-case or camel-case key maps onto a camel-case
 * property.
 */
package com.lanletra.recruiter.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateResponse(
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "company_id") val companyId: Int? = null,
    @Json(name = "document_no") val documentNo: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "document_url") val documentUrl: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "document_type") val documentType: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
)
