package sqlquery

import androidx.room.RoomSQLiteQuery

/** Room's [RoomSQLiteQuery.acquire], taking the argument count first. */
fun acquire(argumentCount: Int, query: String): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(query, argumentCount)
