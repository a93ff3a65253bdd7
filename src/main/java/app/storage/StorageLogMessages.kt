/*
 * Supplies fixed log strings for storage clearing and migration steps. The text is picked by
 * caseIndex only when the instance is invoked, so an instance can be passed around as a lazy
 * message producer.
 */
package app.storage

import migration.MigrationHandler

class StorageLogMessages(val caseIndex: Int) : () -> Any? {

    /**
     * The handler argument is accepted but not stored, so it does not change the message.
     */
    constructor(caseIndex: Int, handler: MigrationHandler) : this(caseIndex)

    /**
     * These are shared instances for indexes 0–7 only. Migration messages (8 and above) have no
     * preset and must be built with their index.
     */
    companion object {
        val clearPrefsStart = StorageLogMessages(0)
        val clearPrefsError = StorageLogMessages(1)

        val clearStorageStart = StorageLogMessages(2)
        val clearStorageDone = StorageLogMessages(3)
        val clearStorageError = StorageLogMessages(4)

        val deleteDbStart = StorageLogMessages(5)
        val deleteDbDone = StorageLogMessages(6)
        val deleteDbError = StorageLogMessages(7)
    }

    /**
     * Indexes 8–12 are migration steps. Any index outside 0–12 falls to the else branch and gives
     * the migrateSharedPreference() text.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_StorageUtils clearEncryptedSharedPreferences(): clearing shared preferences"
        1 -> "Core_StorageUtils clearEncryptedSharedPreferences(): "
        2 -> "Core_StorageUtils clearEncryptedStorage(): will clear storage"
        3 -> "Core_StorageUtils clearEncryptedStorage(): completed"
        4 -> "Core_StorageUtils clearEncryptedStorage(): "
        5 -> "Core_StorageUtils deleteEncryptedDatabase(): deleting encrypted storage"
        6 -> "Core_StorageUtils deleteEncryptedDatabase(): completed"
        7 -> "Core_StorageUtils deleteEncryptedDatabase(): "
        8 -> "Core_MigrationHandler migrateDatabase() : will migrate Database"
        9 -> "Core_MigrationHandler migrateDatabase() : Database migration completed"
        10 -> "Core_MigrationHandler migrateDatabase():"
        11 -> "Core_MigrationHandler migrateSharedPreference() : "
        12 -> "Core_MigrationHandler migrateSharedPreference() : Shared preference migration completed"
        else -> "Core_MigrationHandler migrateSharedPreference():"
    }
}
