package app.ui.compose3

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Room helpers the generated DAO code calls through this scrambled name; each member hands on to
 * the real library member.
 */
object RoomDaoHelpers {

    /** CoroutinesRoom.execute for a write: [callable] runs in a transaction. */
    @JvmStatic
    suspend fun <R> q(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    /** CoroutinesRoom.execute for a read cancelled with the calling coroutine. */
    @JvmStatic
    suspend fun <R> p(db: RoomDatabase, cancellationSignal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, cancellationSignal, callable)

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    @JvmStatic
    fun u(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
