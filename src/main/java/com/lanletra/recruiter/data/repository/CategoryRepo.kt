/*
 * Serves category rows from Room for search, observation and bulk writes. Every method casts the
 * injected CategoryDao to CategoryDaoImpl to reach its database and insertion adapter, so any
 * other CategoryDao implementation fails with ClassCastException. A non-blank search goes through
 * find, whose load runs a LIKE query, then manipulateDataFromRoom filters the rows with
 * searchCategory and orders them with sortCategory.
 */
package com.lanletra.recruiter.data.repository

import C2.DaoCallable
import crash.CrashReporter
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.data.repository.datasource.CategoryRemoteMediator
import java.util.Locale
import app.ui.text.findWordPosition
import app.database.CategoryDao
import app.database.CategoryDaoImpl
import app.database.CategoryPagingSource
import app.database.CategoryQueryCallable

class CategoryRepo (private val categoryDao: CategoryDao) {

    private fun find(query: String): PagingSource<Int, Category>{
        // Builds a one-shot source: load returns every ranked match as a single page with null
        // previous and next keys, so Paging never asks for another page and pageSize does not cap
        // the result.
        return object : PagingSource<Int, Category>() {
            override fun getRefreshKey(state: PagingState<Int, Category>): Int? {
                return state.anchorPosition
            }
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Category> {
                val nextPage: Int = params.key ?: 0
                val allCategory : MutableList<Category> = ArrayList()
                val dao = categoryDao as CategoryDaoImpl
                // The query is bound as a parameter, so quotes in it cannot break the SQL, but %
                // and _ in it still act as LIKE wildcards.
                val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE title LIKE '%' || ? || '%' ", 1)
                roomQuery.bindString(1, query)
                val categoryList = CoroutinesRoom.execute(
                    dao.database, false, CancellationSignal(), CategoryQueryCallable(dao, roomQuery, 1)
                ) as List<Category>?
                val manipulateCategoryList = manipulateDataFromRoom(categoryList, query)
                if (manipulateCategoryList?.isNotEmpty() == true) allCategory.addAll(manipulateCategoryList)
                return LoadResult.Page(
                    data = allCategory,
                    prevKey = null,
                    nextKey = null
                )
            }
        }
    }

    fun findFirst(categoryId: Int?): LiveData<Category> {
        val dao = categoryDao as CategoryDaoImpl
        val roomQuery = RoomSQLiteQuery.acquire("select * from category where id=?", 1)
        // Binding NULL makes the test id=NULL, which SQL never treats as true, so a null id
        // matches no row; the LiveData re-runs whenever the category table is invalidated.
        if (categoryId == null) {
            roomQuery.bindNull(1)
        } else {
            roomQuery.bindLong(1, categoryId.toLong())
        }
        return dao.database.invalidationTracker.createLiveData(
            arrayOf("category"), CategoryQueryCallable(dao, roomQuery, 2)
        ) as LiveData<Category>
    }

    @OptIn(ExperimentalPagingApi::class)
    fun search(query: String) : LiveData<PagingData<Category>>{
        // The catch covers only building the Pager and its LiveData; exceptions thrown later
        // inside a load do not reach it.
        return try {
            // The factory runs again on every refresh; a blank query pages the launchOnly=1 rows,
            // anything else is lowercased with lowercase(), which uses Locale.ROOT like the title
            // lowercasing in searchCategory.
            Pager(
                config = PagingConfig(pageSize = 20),
                remoteMediator = CategoryRemoteMediator(),
                pagingSourceFactory = {
                    if (query.isNullOrBlank()){
                        val dao = categoryDao as CategoryDaoImpl
                        val roomQuery = RoomSQLiteQuery.acquire("select * from category where launchOnly=1", 0)
                        CategoryPagingSource(dao, roomQuery, dao.database, arrayOf("category"))
                    }else{
                        find(query.lowercase())
                    }
                }
            ).flow.asLiveData()
        }catch (e:Exception){
            CrashReporter.getInstance().record(RuntimeException("search ${e.message}"))
            MutableLiveData(PagingData.empty())
        }
    }

    fun insert(categories: List<Category>) {
        val dao = categoryDao as CategoryDaoImpl
        val db = dao.database
        // Throws if called inside a suspending transaction. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertionAdapter.insert(categories)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun manipulateDataFromRoom(
        categoryList: List<Category>?, query: String
    ): List<Category>? {
        // Returns null, not an empty list, for null or empty input; find treats that as an empty
        // page.
        if (categoryList == null || categoryList.isEmpty()) {
            return null
        }
        val searchedCategorys = searchCategory(categoryList, query)
        val sortedCategorys = sortCategory(searchedCategorys)
        return sortedCategorys.map { it.category }
    }

    private fun searchCategory(
        categoryList: List<Category>,
        query: String
    ): MutableList<CategorySearch> {
        val searchedCategory = mutableListOf<CategorySearch>()
        for (category in categoryList) {
            // 100 marks a title that does not contain the query
            var index = category.title?.lowercase(Locale.ROOT)?.indexOf(query) ?: 100
            // indexOf gives -1 when the query is absent and a null title already yields 100, so
            // both are skipped below.
            if (index == -1) index = 100
            if (index != 100) {
                val position = (category.title?.lowercase(Locale.ROOT) ?: "")
                    .findWordPosition(query)
                searchedCategory.add(CategorySearch(category, index, position))
            }
        }
        return searchedCategory
    }

    /**
     * Sorts by position ascending, then by index. Example, query "sales": with equal positions,
     * "sales lead" (index 0) comes before "tech sales" (index 5). sortedWith is stable, so full
     * ties keep the SQL row order.
     */
    private val categorySearchComparator = Comparator<CategorySearch> { o1, o2 ->
        if (o1.position != o2.position) {
            o1.position.compareTo(o2.position)
        } else {
            o1.index.compareTo(o2.index)
        }
    }

    private fun sortCategory(categorySearchList: MutableList<CategorySearch>): List<CategorySearch> {
        return categorySearchList.sortedWith(categorySearchComparator)
    }

    suspend fun deleteAll() {
        val dao = categoryDao as CategoryDaoImpl
        // The true flag runs the callable inside a transaction, so its work commits or rolls back
        // as a whole.
        CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, 3))
    }

    data class CategorySearch(val category: Category, val index: Int, val position: Int)

    suspend fun getAllCategory(): List<Category> {
        val dao = categoryDao as CategoryDaoImpl
        /**
         * Returns only launchOnly=1 rows, the same set a blank search pages; the non-null cast
         * throws if the callable yields null.
         */
        val roomQuery = RoomSQLiteQuery.acquire("select * from category where launchOnly=1", 0)
        return CoroutinesRoom.execute(
            dao.database, false, CancellationSignal(), CategoryQueryCallable(dao, roomQuery, 0)
        ) as List<Category>
    }

    suspend fun getCount(): Int {
        val dao = categoryDao as CategoryDaoImpl
        // count(id) skips rows whose id is NULL.
        val roomQuery = RoomSQLiteQuery.acquire("select count(id) from category", 0)
        return CoroutinesRoom.execute(
            dao.database, false, CancellationSignal(), CategoryQueryCallable(dao, roomQuery, 4)
        ) as Int
    }
}
