/*
 * Turns each page's cursor rows into Category objects for paging over the category table.
 * QueryPagingSource runs the paged query and passes the cursor to convertRows. convertRows looks
 * up every column index once, then walks the rows. It decodes the skills and questions JSON with
 * the same DAO converters the insert adapter encodes with.
 */
package app.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.QueryPagingSource as LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import com.lanletra.recruiter.base.entities.Category

/**
 * The category DAO's paging source, as Room generates it: pages of [sourceQuery] by LIMIT/OFFSET,
 * invalidated by writes to [tables]. Each row maps to a [Category] like the DAO's list queries.
 */
class CategoryPagingSource(
    private val dao: CategoryDaoImpl,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<Category>(sourceQuery, db, *tables) {

    override fun convertRows(cursor: Cursor): List<Category> {
        // Each getColumnIndexOrThrow throws when its column is absent, so a source query that
        // omits any of these eleven columns fails. QueryPagingSource.load catches that exception
        // and returns it as LoadResult.Error.
        val skillsIndex = getColumnIndexOrThrow(cursor, "skills")
        val categoryUrlIndex = getColumnIndexOrThrow(cursor, "categoryUrl")
        val helptextIndex = getColumnIndexOrThrow(cursor, "helptext")
        val questionsIndex = getColumnIndexOrThrow(cursor, "questions")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val titleIndex = getColumnIndexOrThrow(cursor, "title")
        val averageSalaryIndex = getColumnIndexOrThrow(cursor, "averageSalary")
        val launchOnlyIndex = getColumnIndexOrThrow(cursor, "launchOnly")
        val isNewIndex = getColumnIndexOrThrow(cursor, "isNew")
        val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
        val rowIdIndex = getColumnIndexOrThrow(cursor, "rowId")
        // cursor.count presizes the list to the number of rows in this page.
        val result = ArrayList<Category>(cursor.count)
        // The cursor starts before its first row, so moveToNext visits each row once. An empty
        // page yields an empty list.
        while (cursor.moveToNext()) {
            val skills = if (cursor.isNull(skillsIndex)) null else dao.converters.jsonToSkillList(cursor.getString(skillsIndex))
            val questions = if (cursor.isNull(questionsIndex)) null else dao.converters.jsonToQuestionList(cursor.getString(questionsIndex))
            // Arguments follow the constructor's order, not the column order above. launchOnly and
            // isNew become true for any non-zero value, false for zero and null for NULL.
            val category = Category(
                skills,
                if (cursor.isNull(categoryUrlIndex)) null else cursor.getString(categoryUrlIndex),
                if (cursor.isNull(helptextIndex)) null else cursor.getString(helptextIndex),
                questions,
                if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                if (cursor.isNull(averageSalaryIndex)) null else cursor.getString(averageSalaryIndex),
                if (cursor.isNull(launchOnlyIndex)) null else cursor.getInt(launchOnlyIndex) != 0,
                if (cursor.isNull(isNewIndex)) null else cursor.getInt(isNewIndex) != 0,
                if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex),
            )
            // rowId is not a constructor parameter, so it is set on the object after construction.
            category.rowId = if (cursor.isNull(rowIdIndex)) null else cursor.getLong(rowIdIndex)
            result.add(category)
        }
        return result
    }
}
