package nd

import android.database.Cursor

/**
 * A library helper the compiled code calls through this scrambled name; each member hands on to
 * the real library member.
 */
object b_2 {

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    @JvmStatic
    fun u(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
