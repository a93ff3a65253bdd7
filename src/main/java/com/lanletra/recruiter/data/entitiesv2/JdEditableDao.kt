/*
 * Room access for field edit rules: insert replaces any row with the same field_name, and findAll
 * returns LiveData of all rows sorted by field_name.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface JdEditableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: Iterable<JdEditable>)

    @Query("Select * from job_field_editables order by field_name")
    fun findAll(): LiveData<List<JdEditable>>
}
