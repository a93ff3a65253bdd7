/*
 * Holds a required visible flag plus an optional priority_order flag, an optional type_label and
 * an optional list of PriorExperience options.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PriorExperienceTypeField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "priority_order") val priorityOrder: Boolean? = null,
    @Json(name = "type_label") val typeLabel: String? = null,
    @Json(name = "options") val options: List<PriorExperience>? = null,
) : Serializable {
    /**
     * Combines the four properties with factor 31, using 1231 and 1237 as Boolean.hashCode does.
     * For example, visible=true with the rest null gives 1231×31=38161, then 1182991, then
     * 36672721.
     */
    override fun hashCode(): Int {
        var result = (if (visible) 1231 else 1237) * 31
        result = (result + (priorityOrder?.hashCode() ?: 0)) * 31
        result = (result + (typeLabel?.hashCode() ?: 0)) * 31
        result = result + (options?.hashCode() ?: 0)
        return result
    }
}
