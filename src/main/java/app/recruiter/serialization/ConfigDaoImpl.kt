/*
 * Saves a Config through an insertion adapter inside a database transaction. The transaction is
 * marked successful only after the insert returns and is ended in finally, even when the insert
 * throws.
 */
package app.recruiter.serialization

import app.event.EntityAdapter
import com.lanletra.recruiter.base.database.Database_Impl
import com.lanletra.recruiter.base.entities.Config

class ConfigDaoImpl(
  val database: Database_Impl,
) : ConfigDao {
  val _insertionAdapterOfConfig: EntityAdapter

  init {
    this._insertionAdapterOfConfig = EntityAdapter(database, 3)
  }

  public override fun saveConfig(config: Config): Unit {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      _insertionAdapterOfConfig.insert(config)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }
}
