/*
 * Writes Category entities into the category table, one statement per entity, replacing a row
 * whose key conflicts. bind fills each placeholder in the column order of createQuery. A null
 * field binds SQL NULL, Booleans bind as 1 or 0, and id is widened to a long.
 */
package app.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.Category

/**
 * The category DAO's insert adapter, as Room generates it. The skills and questions lists are
 * stored as JSON through the DAO's converters.
 */
class CategoryInsertionAdapter(
    private val dao: CategoryDaoImpl,
    database: Database_Impl,
) : EntityInsertionAdapter<Category>(database) {

    /**
     * Placeholders 1 to 11 follow this column list, and bind must use exactly the same order. If a
     * column is added here without a matching bind, values land in the wrong columns.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `category` (`skills`,`categoryUrl`,`helptext`,`questions`,`id`,`title`,`averageSalary`,`launchOnly`,`isNew`,`imageUrl`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Category) {
        // The list is converted only when present, so a null list is stored as NULL, not as an
        // empty JSON array.
        val skills = entity.skills?.let { dao.converters.skillListToJson(it) }
        if (skills == null) statement.bindNull(1) else statement.bindString(1, skills)
        val categoryUrl = entity.categoryUrl
        if (categoryUrl == null) statement.bindNull(2) else statement.bindString(2, categoryUrl)
        val helptext = entity.helptext
        if (helptext == null) statement.bindNull(3) else statement.bindString(3, helptext)
        val questions = entity.questions?.let { dao.converters.questionListToJson(it) }
        if (questions == null) statement.bindNull(4) else statement.bindString(4, questions)
        val id = entity.id
        if (id == null) statement.bindNull(5) else statement.bindLong(5, id.toLong())
        val title = entity.title
        if (title == null) statement.bindNull(6) else statement.bindString(6, title)
        val averageSalary = entity.averageSalary
        if (averageSalary == null) statement.bindNull(7) else statement.bindString(7, averageSalary)
        // Example: true binds 1, false binds 0 and null binds NULL, so all three states survive
        // the round trip. CategoryPagingSource reads the value back as != 0.
        val launchOnly = entity.launchOnly?.let { if (it) 1 else 0 }
        if (launchOnly == null) statement.bindNull(8) else statement.bindLong(8, launchOnly.toLong())
        val isNew = entity.isNew?.let { if (it) 1 else 0 }
        if (isNew == null) statement.bindNull(9) else statement.bindLong(9, isNew.toLong())
        val imageUrl = entity.imageUrl
        if (imageUrl == null) statement.bindNull(10) else statement.bindString(10, imageUrl)
        val rowId = entity.rowId
        // rowId is already a Long and binds as is. id at 5 is an Int widened with toLong.
        if (rowId == null) statement.bindNull(11) else statement.bindLong(11, rowId)
    }
}
