/*
 * Room data access for the EventHash table: add a hash, look one up by exact value, or clear every
 * row; each call is a suspend function.
 */
package com.lanletra.recruiter.base.entitiesv2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventHashDao {

    @Insert
    suspend fun insert(eventHash: EventHash)

    /**
     * Returns null when no row matches; SQLite matches the lowercase table name case-insensitively
     * against the entity's table.
     */
    @Query("SELECT * FROM eventhash WHERE hash == :hash")
    suspend fun searchHash(hash: String): EventHash?

    @Query("DELETE FROM eventhash")
    suspend fun deleteAll()
}
