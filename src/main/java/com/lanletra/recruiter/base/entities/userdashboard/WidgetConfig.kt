/*
 * Holds one widget's settings, with nested analytics, metric, action, theme and data objects plus
 * plain strings and an order number, all mapped to same-named JSON keys and Serializable.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every parameter is nullable with a null default, so JSON holding any subset of these keys, or
 * none, still builds an instance; the missing fields stay null.
 */
@JsonClass(generateAdapter = true)
data class WidgetConfig(
    @Json(name = "analytics")
    val analytics: Analytics? = null,
    @Json(name = "size")
    val size: String? = null,
    @Json(name = "metric")
    val metric: Metric? = null,
    @Json(name = "mobileSize")
    val mobileSize: String? = null,
    @Json(name = "action")
    val action: WidgetAction? = null,
    @Json(name = "theme")
    val theme: Theme? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "imageSrc")
    val imageSrc: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "order")
    val order: Int? = null,
    @Json(name = "data")
    val data: WidgetData? = null
) : Serializable
