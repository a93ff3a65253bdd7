/*
 * Supplies fixed log text for repository sync steps: an instance is a no-argument function that
 * returns a message chosen by kind, so it can be passed wherever a () -> String is expected and
 * the string is built only when it is invoked.
 */
package app.messaging.cache

class CoreSyncMessage(
    val repository: CoreRepository,
    val kind: Int,
) : () -> String {

    override fun invoke(): String = when (kind) {
        REMOTE_CONFIG_SYNC -> {
            repository.javaClass
            "Core_CoreRepository syncConfig() : Syncing config"
        }

        REMOTE_CONFIG_DISABLED -> {
            repository.javaClass
            "Core_CoreRepository syncConfig() : SDK disabled or isStorageAndAPICallEnabled " +
                "check failed."
        }

        DEVICE_INFO_SYNC -> {
            repository.javaClass
            "Core_CoreRepository syncDeviceInfo() : Syncing device info"
        }

        LOG_SYNC_START -> {
            repository.javaClass
            "Core_CoreRepository syncLogs() : Syncing logs."
        }

        else -> {
            // Any kind outside 0 to 3, for example 7, gets only the bare syncLogs() prefix.
            repository.javaClass
            "Core_CoreRepository syncLogs() : "
        }
    }

    private companion object {
        const val REMOTE_CONFIG_SYNC = 1
        const val REMOTE_CONFIG_DISABLED = 0
        const val DEVICE_INFO_SYNC = 2
        const val LOG_SYNC_START = 3
    }
}
