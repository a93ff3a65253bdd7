/*
 * Holds one job field's edit rule. Moshi reads it from JSON, and Room stores it in
 * job_field_editables with fieldName as the key, so each field name has one row.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Entity(tableName = "job_field_editables")
@JsonClass(generateAdapter = true)
data class JdEditable(
    @PrimaryKey
    @Json(name = "field_name")
    val fieldName: String,
    @Json(name = "type")
    val type: String
) : Serializable {
    /**
     * These are the labels that type is compared against; the type constructor argument accepts
     * any string.
     */
    companion object {
        const val REVIEW_REQUIRED = "REVIEW_REQUIRED"
        const val EDITABLE = "EDITABLE"
        const val UNEDITABLE = "UNEDITABLE"
    }

    /**
     * Two objects are equal only when both the field name and the type match, although Room treats
     * entries with the same field name as one row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as JdEditable
        if (fieldName != other.fieldName) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fieldName.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
