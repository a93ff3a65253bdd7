/*
 * Serializable Moshi model of a category with a name, a title id and a category id, all optional;
 * equality and hashing compare all three values.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryData(
        @Json(name = "category_name") val categoryName: String? = null,
        @Json(name = "title_id") val titleId: Long? = null,
        @Json(name = "category_id") val categoryId: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so null or any other type is unequal.
        if (CategoryData::class.java != other?.javaClass) return false
        other as CategoryData
        if (categoryName != other.categoryName) return false
        if (titleId != other.titleId) return false
        return categoryId == other.categoryId
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31, so data with all fields null
        // hashes to 0.
        var result = categoryName?.hashCode() ?: 0
        result = 31 * result + (titleId?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }
}
