package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any subset of these keys parses.
 */
@JsonClass(generateAdapter = true)
data class PaymentSummaryResponse(
    @Json(name = "total_amount")
    val totalAmount: String? = null,
    @Json(name = "payment_summary")
    val paymentSummary: List<PaymentSummary>? = null,
    @Json(name = "sku_details")
    val skuDetails: SkuDetails? = null
)
