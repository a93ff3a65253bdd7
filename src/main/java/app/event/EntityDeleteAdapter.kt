package app.event

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A DAO's prepared delete statement, as Room generates it; kind picks the table. Kind 1 is the
 * category DAO's "delete all categories".
 */
class EntityDeleteAdapter(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM category"
        else -> throw IllegalStateException("No delete statement for kind $kind")
    }
}
