package r8

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.room.RoomSQLiteQuery

/**
 * A library helper the compiled code calls through this scrambled name; each member hands on to
 * the real library member.
 */
object f_2 {

    /** Room's [RoomSQLiteQuery.acquire], taking the argument count first. */
    @JvmStatic
    fun i(argumentCount: Int, query: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(query, argumentCount)

    /** painterResource(id), as p8.b_2.K. */
    @JvmStatic
    fun G(id: Int, composer: Composer, changed: Int): Painter = p8.b_2.K(id, composer, changed)
}
