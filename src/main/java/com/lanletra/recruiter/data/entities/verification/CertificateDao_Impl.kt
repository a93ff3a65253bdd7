/*
 * Persists certificate rows in the certificates table and reads them back as Certificate objects,
 * converting the validation list to and from JSON text. Inserts and the delete-all run through
 * CoroutinesRoom inside an explicit transaction. findAll returns LiveData that Room re-runs on
 * table changes, while getCertificates reads once. Both reads go through readAll, which opens its
 * own query and cursor each time, so the two paths never hold the same statement.
 */
package com.lanletra.recruiter.data.entities.verification

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.RecruiterTypeConverters
import java.util.concurrent.Callable

/**
 * [CertificateDao] over the `certificates` table, in the form Room generates for it. The
 * validation list is stored as JSON text through [RecruiterTypeConverters].
 */
class CertificateDao_Impl(private val __db: RoomDatabase) : CertificateDao {

    private val __converters = RecruiterTypeConverters()

    /**
     * REPLACE: an incoming row that clashes with an existing row on a key replaces that row
     * instead of failing.
     */
    private val __insertionAdapterOfCertificate = object : EntityInsertionAdapter<Certificate>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `certificates` (`type`,`label`,`title`,`image`,`imagev2`,`validation`,`upfront`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Certificate) {
            statement.bindString(1, entity.type)
            bindText(statement, 2, entity.label)
            bindText(statement, 3, entity.title)
            bindText(statement, 4, entity.image)
            bindText(statement, 5, entity.imagev2)
            // Column 6 is bound with bindString, so an insert always gives it the converter's text
            // and never NULL.
            statement.bindString(6, __converters.stringListToJson(entity.validation))
            val upfront = entity.upfront
            // Booleans map to 1 and 0; a null upfront stays NULL, so a read can return null again.
            if (upfront == null) statement.bindNull(7) else statement.bindLong(7, if (upfront) 1L else 0L)
        }

        private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }
    }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM certificates"
    }

    /**
     * inTransaction true makes CoroutinesRoom run this on Room's transaction dispatcher; the inner
     * transaction keeps the batch all-or-nothing, so a row that throws leaves none of this call's
     * rows.
     */
    override suspend fun insert(cert: Iterable<Certificate>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfCertificate.insert(cert)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override fun findAll(): LiveData<List<Certificate>> =
        // Re-queried whenever the certificates table changes while the LiveData is observed.
        __db.invalidationTracker.createLiveData(arrayOf("certificates"), false, Callable { readAll() })

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, Callable {
            // The shared statement is released in the outer finally even when the delete throws.
            val statement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(statement)
            }
        })
    }

    override suspend fun getCertificates(): List<Certificate> =
        CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable { readAll() })

    /** Every row of the table, read with a statement of its own that is released after. */
    private fun readAll(): List<Certificate> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM certificates", 0)
        val cursor = query(__db, statement, false, null)
        try {
            // Columns are found by name, so the table's column order does not matter; an absent
            // column throws IllegalArgumentException.
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val labelIndex = getColumnIndexOrThrow(cursor, "label")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val imageIndex = getColumnIndexOrThrow(cursor, "image")
            val imagev2Index = getColumnIndexOrThrow(cursor, "imagev2")
            val validationIndex = getColumnIndexOrThrow(cursor, "validation")
            val upfrontIndex = getColumnIndexOrThrow(cursor, "upfront")
            val result = ArrayList<Certificate>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL validation column reads as an empty list, not null.
                val validationJson = if (cursor.isNull(validationIndex)) null else cursor.getString(validationIndex)
                // Example: upfront stored as 1 reads true, 0 reads false, and NULL reads null.
                result.add(
                    Certificate(
                        type = cursor.getString(typeIndex),
                        label = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex),
                        title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                        image = if (cursor.isNull(imageIndex)) null else cursor.getString(imageIndex),
                        imagev2 = if (cursor.isNull(imagev2Index)) null else cursor.getString(imagev2Index),
                        validation = validationJson?.let { __converters.jsonToStringList(it) } ?: emptyList(),
                        upfront = if (cursor.isNull(upfrontIndex)) null else cursor.getInt(upfrontIndex) != 0,
                    )
                )
            }
            return result
        } finally {
            // The cursor is closed and the query returned to Room's pool whether or not reading
            // succeeds.
            cursor.close()
            statement.release()
        }
    }

    companion object {
        /** No type converter has to be provided to the builder for this DAO. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
