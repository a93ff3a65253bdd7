/*
 * Room access to the Locality table: it inserts one row at a time and exposes every row as
 * LiveData, which Room emits again whenever the table changes.
 */
package com.lanletra.recruiter.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lanletra.recruiter.base.entities.Locality

@Dao
interface LocalityDao {
    @Insert
    fun insertLocality(locality: Locality)

    @Query("SELECT * FROM Locality_data_class")
    fun queryLocality(): LiveData<List<Locality>>
}
