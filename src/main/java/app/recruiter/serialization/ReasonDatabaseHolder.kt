package app.recruiter.serialization

import androidx.room.SharedSQLiteStatement
import app.database.EntityInsertionAdapter
import app.database.RecruiterTypeConverters
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.SubOption

/**
 * The generated DAO of the `reason` table: its insert adapter, its delete-all statement and the
 * converters of the sub-options column. Inserts and reads run as the database's tasks (tags 5
 * and 6); [DaoHolder] is the repository over it.
 */
class ReasonDatabaseHolder(@JvmField val database: Database_Impl) {

  @JvmField
  val converters: RecruiterTypeConverters = RecruiterTypeConverters()

  @JvmField
  val insertionAdapter: EntityInsertionAdapter = EntityInsertionAdapter(this, database)

  @JvmField
  val preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM reason"
  }

  /** Reads the stored sub-options column back into its list. */
  @JvmField
  val converter: SubOptionsReader = SubOptionsReader(converters)

  class SubOptionsReader(private val converters: RecruiterTypeConverters) {
    fun parse(json: String): List<SubOption>? = converters.jsonToSubOptionList(json)
  }
}
