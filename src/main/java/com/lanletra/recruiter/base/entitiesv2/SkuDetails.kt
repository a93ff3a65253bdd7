/*
 * Describes a SKU read from snake_case JSON keys. @Json maps each key to a nullable property that
 * defaults to null, and SkuDetailsJsonAdapter reads and writes it.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The properties are declared in the same order as the arguments the adapter passes to the
 * constructors.
 */
@JsonClass(generateAdapter = true)
data class SkuDetails
(
        @Json(name = "max_quantity_allowed")
        val maxQuantityAllowed: Int? = null,
        @Json(name = "credits")
        val credits: Int? = null,
        @Json(name = "maximum_retail_price")
        val maximumRetailPrice: Int? = null,
        @Json(name = "sku_id")
        val skuId: Int? = null,
        @Json(name = "label")
        val label: String? = null,
        @Json(name = "discount_percentage")
        val discountPercentage: Int? = null,
        @Json(name = "validity")
        val validity: Int? = null
)
