/*
 * A Room table row storing one hash string, keyed by a Long that the database assigns when dataId
 * is left null on insert.
 */
package com.lanletra.recruiter.base.entitiesv2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EventHash(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "data_id") val dataId: Long? = null,
    @ColumnInfo(name = "hash") val hash: String
)
