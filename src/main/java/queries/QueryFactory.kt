package queries

import androidx.room.RoomSQLiteQuery

/** Hands on to Room's [RoomSQLiteQuery.acquire], taking the argument count first. */
object QueryFactory {

    @JvmStatic
    fun acquire(argumentCount: Int, query: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(query, argumentCount)
}
