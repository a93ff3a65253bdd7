package app.event

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanletra.recruiter.base.entities.Config

/**
 * A DAO's insert adapter, as Room generates it; kind picks the table. Kind 3 is the config DAO's
 * (ConfigDaoImpl) insert of the one stored [Config] row.
 */
class EntityAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        3 -> "INSERT OR REPLACE INTO `config` (`whatsAppOptIn`,`id`) VALUES (?,?)"
        else -> throw IllegalStateException("No insert statement for kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            3 -> {
                val config = entity as Config
                // A null flag stays NULL; true and false are stored as 1 and 0.
                val whatsAppOptIn = config.whatsAppOptIn?.let { if (it) 1L else 0L }
                if (whatsAppOptIn == null) statement.bindNull(1) else statement.bindLong(1, whatsAppOptIn)
                val id = config.id
                if (id == null) statement.bindNull(2) else statement.bindLong(2, id.toLong())
            }
            else -> throw IllegalStateException("No insert statement for kind $kind")
        }
    }
}
