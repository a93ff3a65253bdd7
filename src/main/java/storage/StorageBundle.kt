/*
 * Groups a preference holder, database manager and key-value store as Java-visible fields.
 */
package storage

import app.core3.ObjectHolder
import app.keyvalue.JobPostDaoHolder
import database.DatabaseManager

class StorageBundle(
    @JvmField val preference: ObjectHolder,
    @JvmField val dbAdapter: DatabaseManager,
    @JvmField val keyValueStore: JobPostDaoHolder,
)
