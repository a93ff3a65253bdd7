/*
 * Holds one job title option read from JSON by Moshi. All four properties are nullable and default
 * to null, and the class is Java-serializable.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTitle(

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "title_id")
    val titleId: Long? = null,

    @Json(name = "category_id")
    val categoryId: Long? = null,

    @Json(name = "category_name")
    val categoryName: String? = null
) : Serializable {

    /**
     * Two instances are equal only when all four properties match. The data class still generates
     * hashCode from the same four properties, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JobTitle

        if (title != other.title) return false
        if (titleId != other.titleId) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false

        return true
    }
}
