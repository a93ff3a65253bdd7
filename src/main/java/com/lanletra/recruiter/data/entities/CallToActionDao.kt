/*
 * Room queries over call_to_action_table. Calling deleteAll and then insert replaces the whole
 * stored set, and all returns the rows ordered by ctaqId.
 */
package com.lanletra.recruiter.data.entities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CallToActionDao {
    @Query("SELECT * FROM call_to_action_table ORDER BY ctaqId ASC")
    suspend fun all(): List<CallToAction>

    @Query("SELECT * FROM call_to_action_table where ctaqId == :ctaId")
    fun getCallToAction(ctaId: Int): CallToAction?

    @Query("DELETE FROM call_to_action_table")
     suspend fun deleteAll()

    /**
     * With REPLACE, an incoming row whose ctaqId already exists overwrites the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(callToActions: Iterable<CallToAction>)
}
