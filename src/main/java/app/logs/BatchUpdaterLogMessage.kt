/*
 * Returns a fixed batch updater log line chosen by case: 1 and 2 report update steps, while 0 and
 * any other value give bare method prefixes.
 */
package app.logs

internal class BatchUpdaterLogMessage(private val receiver: UserAttributeTracker, private val case: Int) : Function0<String> {
    override fun invoke(): String = when (case) {
        0 -> "Core_BatchUpdater savedBatchMeta() : "
        1 -> "Core_BatchUpdater updateBatchIfRequired() : Batch already updated."
        2 -> "Core_BatchUpdater updateBatchIfRequired() : Updating batch."
        else -> "Core_BatchUpdater updateBatchIfRequired() : "
    }
}
