/*
 * Static helpers that run a query against a Room database and pack two non-negative text offsets
 * into one Long.
 */
package o6

import android.database.Cursor
abstract class UiHelper {

    companion object {
        @JvmStatic
        fun queryCursor(db: androidx.room.RoomDatabase, sqLiteQuery: androidx.sqlite.db.SupportSQLiteQuery): Cursor = db.query(sqLiteQuery)

        // Start goes into the high 32 bits, end into the low 32 bits
        @JvmStatic
        fun packTextRange(
            start: Int,
            end: Int
        ): Long {
            // Negative values are rejected before packing.
            if (start < 0 || end < 0) {
                throw IllegalArgumentException("start and end cannot be negative. [start: $start, end: $end]")
            }
            // For example, start 2 and end 5 give 0x0000000200000005.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

    }
}
