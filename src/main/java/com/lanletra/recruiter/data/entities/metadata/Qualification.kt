/*
 * Room row and JSON object for a single qualification, keyed and stored by its label text, so each
 * label appears once.
 */
package com.lanletra.recruiter.data.entities.metadata

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "qualification")
data class Qualification(
    @PrimaryKey
    @Json(name = "label")
    @ColumnInfo(name = "label")
    val label: String
)
