/*
 * Holds a call-to-action label as both a Room row in call_to_action_table and a Moshi JSON object.
 * The property id maps to column ctaqId and to JSON key id.
 */
package com.lanletra.recruiter.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "call_to_action_table")
@JsonClass(generateAdapter = true)
data class CallToAction(
    @PrimaryKey
    @ColumnInfo(name = "ctaqId")
    @Json(name = "id")
    val id:Int?=null,
    @ColumnInfo(name = "label")
    @Json(name = "label")
    val label:String?=null
)
