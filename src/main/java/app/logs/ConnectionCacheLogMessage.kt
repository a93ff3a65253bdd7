/*
 * Formats the sync state passed in (close flag, batch index, size of the batched list and pending
 * count) into one log line when invoked.
 */
package app.logs

internal class ConnectionCacheLogMessage(private val receiver: ReportsHandler, private val closeConnection: Boolean, private val batchIndex: Int, private val batchedData: List<Any>, private val pendingCount: Long) : Function0<String> {
    override fun invoke(): String = "Core_ReportsHandler syncData() : Connection Cache Data : closeConnection = $closeConnection, currentBatchIndex = $batchIndex" + "batchedDataSize = ${batchedData.size}, pendingBatchCount = $pendingCount, "
}
