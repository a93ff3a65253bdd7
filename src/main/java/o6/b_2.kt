package o6

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A library helper the compiled code calls through this scrambled name; each member hands on to
 * the real library member.
 */
object b_2 {

    /** Room's DBUtil.query: runs [query] on [db] without copying the cursor. */
    @JvmStatic
    fun M(db: RoomDatabase, query: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(db, query, false, null)
}
