/*
 * Holds a job title with its restriction flag, index id and categories, all nullable and
 * defaulting to null, plus a recommended flag declared outside the constructor. equals and
 * hashCode are written out by hand so that isRecommended, which the data-class versions would
 * ignore, takes part in both.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobTitle(
    @Json(name = "title") val title: String? = null,
    @Json(name = "is_restricted") var isRestricted: Int? = null,
    val indexId: Long? = null,
    @Json(name = "categories") val categories: List<CategoryData>? = null,
) : Serializable {
    /**
     * Starts false on every new instance, including copies made with copy(), because the
     * constructor does not take it.
     */
    var isRecommended: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JobTitle

        if (title != other.title) return false
        if (indexId != other.indexId) return false
        if (categories != other.categories) return false
        if (isRestricted != other.isRestricted) return false
        if (isRecommended != other.isRecommended) return false

        return true
    }

    /**
     * isRestricted and isRecommended are var, so changing either one after the title is stored in
     * a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (indexId?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + isRecommended.hashCode()
        result = 31 * result + (isRestricted?.hashCode() ?: 0)
        return result
    }
}
