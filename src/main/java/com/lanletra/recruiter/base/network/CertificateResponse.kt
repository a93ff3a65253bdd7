/*
 * Holds eight optional properties read from or written to JSON; each is nullable and defaults to
 * null, so any subset of keys builds an instance.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateResponse(
    @param:Json(name = "createdAt") val createdAt: String? = null,
    @param:Json(name = "company_id") val companyId: Int? = null,
    @param:Json(name = "document_no") val documentNo: String? = null,
    @param:Json(name = "id") val id: Int? = null,
    @param:Json(name = "document_url") val documentUrl: String? = null,
    @param:Json(name = "status") val status: String? = null,
    @param:Json(name = "document_type") val documentType: String? = null,
    @param:Json(name = "updatedAt") val updatedAt: String? = null
)
