package app.database

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A paging source over one of the app's DAO queries: a page is the query's rows from an offset
 * (the key), at most the load size of them. A write to one of [tables] invalidates it, so the
 * pager reloads. Subclasses map a page's cursor rows to items ([convertRows]), the way the DAO's
 * list queries map theirs.
 */
abstract class QueryPagingSource<T : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, T>() {

    // Held here, since the tracker keeps it only weakly.
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
    }

    /**
     * Refresh and append keys are the first row's offset; a prepend key is the offset the page
     * ends before, so a page before the first one loaded never overlaps it.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(Dispatchers.IO) {
        val start: Int
        val limit: Int
        if (params is LoadParams.Prepend) {
            start = maxOf(0, params.key - params.loadSize)
            limit = params.key - start
        } else {
            start = params.key ?: 0
            limit = params.loadSize
        }
        val argCount = sourceQuery.argCount
        val page = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        page.copyArgumentsFrom(sourceQuery)
        page.bindLong(argCount + 1, limit.toLong())
        page.bindLong(argCount + 2, start.toLong())
        try {
            val rows = db.query(page).use { convertRows(it) }
            LoadResult.Page(
                data = rows,
                prevKey = if (start == 0) null else start,
                nextKey = if (rows.size < limit) null else start + rows.size,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        } finally {
            page.release()
        }
    }

    /** Reloads around the row last seen, half an initial load before it. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    /** The items of one page, read from its cursor (which the caller closes). */
    protected abstract fun convertRows(cursor: Cursor): List<T>
}
