/*
 * Data access for categories over the shared Database_Impl. The constructor builds one converter
 * set, the insert adapter and an EntityDeleteAdapter. getCategoryById binds its id into a
 * one-parameter select and hands a type 3 CategoryQueryCallable to
 * ComposeUiHelpers.executeWithCancellation, so a lookup yields a single Category or null.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.lanletra.recruiter.base.database.Database_Impl;

import java.util.TreeMap;

import app.event.EntityDeleteAdapter;
import app.ui.compose3.ComposeUiHelpers;
import kotlin.coroutines.Continuation;
import drawer.DrawerItemsContent;

public final class CategoryDaoImpl implements CategoryDao {
    public final CategoryInsertionAdapter __insertAdapterOfCategory;
    public final EntityDeleteAdapter __preparedStmtOfDeleteAllCategories;
    public final RecruiterTypeConverters converters;
    public final Database_Impl database;

    public CategoryDaoImpl(Database_Impl database_Impl) {
        this.database = database_Impl;
        this.converters = new RecruiterTypeConverters();
        this.__insertAdapterOfCategory = new CategoryInsertionAdapter(this, database_Impl);
        this.__preparedStmtOfDeleteAllCategories = new EntityDeleteAdapter(database_Impl, 1);
    }

    /** The insert adapter, under the name the category repository reads it by. */
    public final CategoryInsertionAdapter getInsertionAdapter() {
        return this.__insertAdapterOfCategory;
    }

    @Override
    public final Object getCategoryById(
            Integer num, Continuation functionSuspend) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSQLiteQuery = DrawerItemsContent.acquireQuery(1, "select * from category where id=?");
        // A null id is bound as SQL NULL, and id=NULL never matches in SQL, so the callable then
        // returns null.
        if (num == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindLong(1, num.intValue());
        }
        // Each lookup gets a fresh CancellationSignal, passed along with the callable and the
        // caller's continuation.
        return ComposeUiHelpers.executeWithCancellation(
                this.database,
                new CancellationSignal(),
                new CategoryQueryCallable(this, roomSQLiteQuery, 3),
                functionSuspend);
    }
}
