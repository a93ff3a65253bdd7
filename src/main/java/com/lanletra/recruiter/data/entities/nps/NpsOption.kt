/*
 * Moshi-mapped, Serializable answer option for an NPS question. The optionId getter forces 7 for
 * an "Other" label, and equality and hashing use that getter value.
 */
package com.lanletra.recruiter.data.entities.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NpsOption(
    @Json(name = "option_label")
    val optionLabel: String? = null
) : Serializable {
    @Json(name = "option_id")
    var optionId: Int? = null
        get() {
            // The label match ignores case, so "other" also reads back as 7 whatever was stored; a
            // null label returns the stored id.
            if (optionLabel != null && optionLabel.equals("Other", ignoreCase = true))
                return 7
            return field
        }

    /**
     * Written out because data-class equality covers only constructor properties, and optionId is
     * declared in the body.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NpsOption

        if (optionLabel != other.optionLabel) return false
        // Reads through the getter, so two "Other" options with different stored ids are equal.
        if (optionId != other.optionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = optionLabel?.hashCode() ?: 0
        result = 31 * result + (optionId ?: 0)
        return result
    }
}
