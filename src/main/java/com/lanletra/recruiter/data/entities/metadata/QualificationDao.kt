package com.lanletra.recruiter.data.entities.metadata

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Reads, bulk-writes and clears the qualification table; findAll returns LiveData that Room
 * refreshes whenever the table changes.
 */
@Dao
interface QualificationDao {

    @Query("SELECT * from qualification")
    fun findAll(): LiveData<List<Qualification>>

    /**
     * Rows sharing a label are overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(qualifications: Iterable<Qualification>)

    @Query("DELETE FROM qualification")
    suspend fun deleteAll()
}
