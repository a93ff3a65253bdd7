/*
 * Holds one job post limit entry, identified by locality, city, cluster and category. Every
 * constructor property defaults to null, so any JSON key may be missing.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JobPostLimit(
    @Json(name = "localityName")
    public val localityName: String? = null,
    @Json(name = "cityName")
    public val cityName: String? = null,
    @Json(name = "clusterId")
    public val clusterId: Int? = null,
    @Json(name = "cityId")
    public val cityId: String? = null,
    @Json(name = "localityId")
    public val localityId: String? = null,
    @Json(name = "categoryName")
    public val categoryName: String? = null,
    @Json(name = "categoryId")
    public val categoryId: Long? = null,
    public var uniqueHashcode: String? = null
) {
    /**
     * Because dataId is declared in the class body, the data-class equals, hashCode, copy and
     * toString ignore it.
     */
    public var dataId: Long? = null
}
