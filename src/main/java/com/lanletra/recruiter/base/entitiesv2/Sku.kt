/*
 * Holds one SKU entry that Moshi decodes from camelCase JSON keys. Every property is nullable and
 * defaults to null, so an absent key leaves it null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike SkuDetails, validity is a String here and noOfJobs is a Float.
 */
@JsonClass(generateAdapter = true)
data class Sku(
    @Json(name = "discountPercentage")
    val discountPercentage: Int? = null,
    @Json(name = "maximumRetailPrice")
    val maximumRetailPrice: Int? = null,
    @Json(name = "credits")
    val credits: Int? = null,
    @Json(name = "noOfJobs")
    val noOfJobs: Float? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "validity")
    val validity: String? = null,
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "maxQuantityAllowed")
    val maxQuantityAllowed: Int? = null,
    @Json(name = "recommended")
    val recommended: Boolean? = null
)
