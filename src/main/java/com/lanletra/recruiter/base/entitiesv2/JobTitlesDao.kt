/*
 * Room queries and writes for the titles table: title search, a capped sample, a paging source
 * ordered by indexId, bulk insert that replaces on conflict, clearing the table and counting its
 * rows.
 */
package com.lanletra.recruiter.base.entitiesv2

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface JobTitlesDao {
    // title search
    @Query("SELECT * FROM titles where title LIKE :title ORDER BY title")
    suspend fun getTitles(title: String): List<JobTitle>

    /**
     * Returns at most 150 rows, with no stated order.
     */
    @Query("SELECT * FROM titles LIMIT 150")
    suspend fun getTitles(): List<JobTitle>


    //Used by the paging library
    @Query("SELECT * FROM titles ORDER BY indexId ASC")
    fun find(): PagingSource<Int, JobTitle>

    /**
     * Emits the first LIKE match or null when there is none, and updates as the table changes;
     * callers add any % wildcards themselves.
     */
    @Query("SELECT * FROM titles where title LIKE :title LIMIT 1")
    fun findFirst(title: String): LiveData<JobTitle?>

    /**
     * A row whose primary key already exists is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(iterator: Iterable<JobTitle>)

    @Query("DELETE FROM titles")
    suspend fun deleteAll()

    //get number of job titles inside database
    @Query("SELECT count(*) from titles")
    suspend fun getCount(): Int
}
