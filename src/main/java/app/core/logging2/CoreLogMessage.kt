/*
 * Supplies fixed log message prefixes for core data utilities, building the string only when
 * invoked. The companion holds one shared instance for each id from 0 to 4.
 */
package app.core.logging2

class CoreLogMessage(private val id: Int) : Function0<String> {
    companion object {
        val deviceIdMessage = CoreLogMessage(0)
        val deviceIdSecondaryMessage = CoreLogMessage(1)
        val arrayOfMessage = CoreLogMessage(2)
        val storageDisabledMessage = CoreLogMessage(3)
        val activitiesMessage = CoreLogMessage(4)
    }

    override fun invoke(): String {
        // Ids 0 and 1 give the same text, and any id outside 0–3, including 4, falls to the
        // activities text.
        return when (id) {
            0 -> "Core_DataUtils getDeviceId() : "
            1 -> "Core_DataUtils getDeviceId() : "
            2 -> "Core_DataUtils isArrayOf() : "
            3 -> "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false"
            else -> "getActivities() : "
        }
    }
}
