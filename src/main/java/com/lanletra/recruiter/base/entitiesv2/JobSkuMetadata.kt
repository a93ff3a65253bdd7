/*
 * Serializable model whose eleven fields are all nullable and default to null. Moshi builds it
 * through the @Json names, while toJson and fromJson convert by hand to and from org.json objects.
 * The hand-written path covers nine fields: cityName and categoryName are mutable, excluded from
 * toJson, and never read by fromJson.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class JobSkuMetadata(
    @Json(name = "discountPercentage") val discountPercentage: Int? = null,
    @Json(name = "discountedCredits") val discountedCredits: Int? = null,
    @Json(name = "credits") val credits: Int? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "isSpecial") val isSpecial: Int? = null,
    @Json(name = "productType") val productType: String? = null,
    @Json(name = "cityId") val cityId: String? = null,
    @Json(name = "categoryId") val categoryId: Int? = null,
    var cityName: String? = null,
    var categoryName: String? = null,
): Serializable {
    /**
     * JSONObject.put with a null value removes the key, so each null field is absent from the
     * result, and fromJson's isNull check reads it back as null.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("discountPercentage", discountPercentage)
            put("discountedCredits", discountedCredits)
            put("credits", credits)
            put("id", id)
            put("label", label)
            put("isSpecial", isSpecial)
            put("productType", productType)
            put("cityId", cityId)
            put("categoryId", categoryId)
        }
    }

    companion object {
        /**
         * A key that is absent or null gives null for that field, so output of toJson can be read
         * back. cityName and categoryName are never read and stay null.
         */
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): JobSkuMetadata {
            return JobSkuMetadata(
                discountPercentage = intOrNull(jsonObject, "discountPercentage"),
                discountedCredits = intOrNull(jsonObject, "discountedCredits"),
                credits = intOrNull(jsonObject, "credits"),
                id = intOrNull(jsonObject, "id"),
                label = stringOrNull(jsonObject, "label"),
                isSpecial = intOrNull(jsonObject, "isSpecial"),
                productType = stringOrNull(jsonObject, "productType"),
                cityId = stringOrNull(jsonObject, "cityId"),
                categoryId = intOrNull(jsonObject, "categoryId")
            )
        }

        /**
         * isNull is true for a missing key or JSON null; any other value that getInt cannot
         * convert to an int throws JSONException.
         */
        private fun intOrNull(jsonObject: JSONObject, key: String): Int? =
            if (jsonObject.isNull(key)) null else jsonObject.getInt(key)

        /**
         * Same absent-or-null rule as intOrNull, reading with getString.
         */
        private fun stringOrNull(jsonObject: JSONObject, key: String): String? =
            if (jsonObject.isNull(key)) null else jsonObject.getString(key)
    }
}
