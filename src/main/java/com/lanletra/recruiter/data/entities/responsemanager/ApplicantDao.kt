/*
 * Room access to the Applicant table: inserts, whole-row and per-column updates keyed by rowId,
 * deletes that return how many rows they removed, and a PagingSource over every row. deleteInsert
 * replaces the table's contents in one transaction.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface ApplicantDao {

    @Update
    fun update(applicant: Applicant)

    /**
     * Under Room's default conflict strategy, ABORT, inserting a row whose primary key already
     * exists throws.
     */
    @Insert
    suspend fun insert(applicant: Applicant)

    @Query("Update Applicant set status = :status , info_text = :infoText, viewType = :viewType where rowId = :rowId")
    fun update(status: String, infoText: String, viewType: Int, rowId: Long)

    @Query("Update Applicant set viewType = :viewType where rowId = :rowId")
    fun updateViewType(viewType: Int, rowId: Long)

    @Query("Update Applicant set isExpVisible = :isVisible where rowId = :rowId")
    fun updateExpVisibility(isVisible: Boolean, rowId: Long)

    @Query("Update Applicant set info_text = :infoText , viewType = :viewType where rowId = :rowId")
    fun updateInfoText(infoText: String, viewType: Int, rowId: Long)

    @Insert
    suspend fun insert(applicants: Iterable<Applicant>)

    @Query("DELETE FROM Applicant")
    fun deleteAll() : Int

    @RawQuery(observedEntities = [Applicant::class])
    fun rawQuery(query: SupportSQLiteQuery): Int

    /**
     * Pages load with Int keys in ascending viewType order; rows with equal viewType have no fixed
     * order.
     */
    @Query("Select * from Applicant order by viewType asc")
    fun all() : PagingSource<Int, Applicant>

    /**
     * When user_id is null, "= NULL" matches no row in SQL, so nothing is deleted and 0 is
     * returned.
     */
    @Query("DELETE FROM Applicant where user_id = :user_id")
    fun delete(user_id: Int?):Int

    @Query("DELETE FROM Applicant")
    suspend fun delete():Int?

    @Transaction
    suspend fun deleteInsert(applicants: Iterable<Applicant>){
        // Delete runs before insert, and as one transaction a failed insert also undoes the
        // delete.
        delete()
        insert(applicants)
    }
}
