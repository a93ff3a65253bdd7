/*
 * Room queries over impressions: bulk insert, per-type delete for a job, distinct job ids and
 * users by job and type.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ImpressionDao {

  /**
   * Room's default conflict strategy aborts, so inserting an existing key throws.
   */
  @Insert
  fun insert(list: Iterable<Impression>)

  @Query("DELETE FROM impressions where type = :type AND jobId = :jobId")
  fun delete(jobId: Int, type: String): Int

  @Query("select jobId from impressions group by jobId")
  suspend fun getJobIds(): List<Int>

  @Query("select userId from impressions where jobId = :jobId and type = :type")
  suspend fun getUsers(jobId: Int, type: String): List<Int>
}
