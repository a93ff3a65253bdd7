package com.lanletra.recruiter.data.entities.metadata

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so any subset of the keys parses.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "recruiter_reject_reasons")
data class RecruiterRejectReason(
    @PrimaryKey
    @Json(name = "option_id")
    @ColumnInfo(name = "optionId")
    val optionId: Int? = null,

    @Json(name = "label")
    @ColumnInfo(name = "label")
    val label: String? = null,
) {
    /** A reason built in the app (such as "Other", id -1) rather than read from the server. */
    @Ignore
    constructor(id: Int, label: String?) : this(optionId = id, label = label)
}
