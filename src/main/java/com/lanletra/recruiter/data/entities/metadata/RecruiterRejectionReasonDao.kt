package com.lanletra.recruiter.data.entities.metadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecruiterRejectionReasonDao {

    @Query("SELECT * from recruiter_reject_reasons")
    suspend fun getFeedbackOptions(): List<RecruiterRejectReason>

    /**
     * A row with an existing optionId is replaced, so reinserting a fresh list updates its labels
     * in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recruiterRejectReason: Iterable<RecruiterRejectReason>)

    @Query("DELETE FROM recruiter_reject_reasons")
    suspend fun deleteAll()
}
