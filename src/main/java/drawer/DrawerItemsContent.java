package drawer;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's RoomSQLiteQuery.acquire as the generated DAO code calls it through this name, with the
 * number of bind arguments first and the SQL second; both hand on to the pooled query of Room.
 */
public final class DrawerItemsContent {
    private DrawerItemsContent() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }

    public static RoomSQLiteQuery acquireQuery(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
