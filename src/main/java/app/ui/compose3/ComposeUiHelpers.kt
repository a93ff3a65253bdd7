/*
 * Holds process-wide mutable state in a singleton object: a flag, four nullable ImageVector slots,
 * and reflection handles that are each paired with a Boolean. It also forwards database work to
 * Room. The two suspend functions pass a write flag of true or false to CoroutinesRoom.execute,
 * and the second also passes a CancellationSignal. The column lookup delegates to Room's
 * getColumnIndexOrThrow. Nothing in this object fills the slots, so they start null or false.
 */
package app.ui.compose3

import kotlinx.coroutines.asCoroutineDispatcher
import E0.ImageVectorBuilder
import androidx.compose.ui.graphics.vector.ImageVector
import I.q0_2
import I.v_2
import kotlinx.coroutines.CoroutineDispatcher
import app.async.CoroutineLauncher
import Q0.k_2
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import androidx.room.RoomDatabase
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.CancellationSignal
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.lanletra.recruiter.base.network.Option
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.Composer
import java.lang.reflect.Field
import java.util.Random
import java.util.concurrent.Callable
import app.state.StringResourceCalls
import y0.I_2
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
/** Shared Compose UI pieces and platform helpers. */
object ComposeUiHelpers {
    @JvmField
    var enabled: Boolean = false

    /**
     * Stays null until something assigns a built vector, so every reader must handle null.
     */
    @JvmField
    var iconCache: ImageVector? = null

    @JvmField
    var secondIconCache: ImageVector? = null

    @JvmField
    var thirdIconCache: ImageVector? = null

    @JvmField
    var squareUserRoundIconCache: ImageVector? = null

    /**
     * Paired with cacheFieldFetched. The separate flag keeps a lookup that found nothing
     * distinguishable from one never attempted, since both leave this field null.
     */
    @JvmField
    var cacheField: Field? = null

    @JvmField
    var cacheFieldFetched: Boolean = false

    /**
     * Uses the same null-plus-flag pairing as cacheField, and the Class reference stays null until
     * assigned.
     */
    @JvmField
    var themedResourceCacheClass: Class<*>? = null

    @JvmField
    var themedResourceCacheClassFetched: Boolean = false

    /**
     * Follows the same pairing, with unthemedEntriesFieldFetched as its flag.
     */
    @JvmField
    var unthemedEntriesField: Field? = null

    @JvmField
    var unthemedEntriesFieldFetched: Boolean = false

    /**
     * Follows the same pairing, with implFieldFetched as its flag.
     */
    @JvmField
    var implField: Field? = null

    @JvmField
    var implFieldFetched: Boolean = false

    /** Room's CoroutinesRoom.execute for a write: runs [callable] in a transaction, off the caller's thread. */
    @JvmStatic
    suspend fun <R> executeInTransaction(db: androidx.room.RoomDatabase, callable: java.util.concurrent.Callable<R>): R =
        androidx.room.CoroutinesRoom.execute(db, true, callable)

    /** Room's CoroutinesRoom.execute for a read that is cancelled with the calling coroutine. */
    @JvmStatic
    suspend fun <R> executeWithCancellation(
        db: androidx.room.RoomDatabase,
        cancellationSignal: android.os.CancellationSignal,
        callable: java.util.concurrent.Callable<R>,
    ): R = androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, callable)

    /** Room's CursorUtil.getColumnIndexOrThrow, which the DAO implementations call. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
