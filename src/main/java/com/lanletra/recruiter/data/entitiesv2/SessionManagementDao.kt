/*
 * Room DAO for session_management: insertSession replaces any row with the same sessionId,
 * updateSession rewrites the row matching that key, and getCurrentSession returns one row or null
 * when the table is empty.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SessionManagementDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE, entity = SessionManagementInfo::class)
  suspend fun insertSession(session: SessionManagementInfo)

  @Update(entity = SessionManagementInfo::class)
  suspend fun updateSession(session: SessionManagementInfo)

  @Query("SELECT * from session_management")
  suspend fun getCurrentSession(): SessionManagementInfo?
}
