/*
 * Maps an integer case to a fixed reports handler log line. Cases 5 and 6 say why a sync stops,
 * the others give bare method prefixes, and 8 or any value outside 0 to 7 names
 * syncInteractionData.
 */
package app.logs

internal class ReportsHandlerLogMessage(private val receiver: ReportsHandler, private val case: Int) : Function0<String> {
    override fun invoke(): String = when (case) {
        0 -> "Core_ReportsHandler appendDebugMetaData() : "
        1 -> "Core_ReportsHandler batchAndSyncDataAsync() : "
        2 -> "Core_ReportsHandler batchData() : Batching data"
        3 -> "Core_ReportsHandler batchData() : "
        4 -> "Core_ReportsHandler syncData() : "
        5 -> "Core_ReportsHandler syncData() : Nothing found to send."
        6 -> "Core_ReportsHandler syncData() : Account or SDK Disabled."
        7 -> "Core_ReportsHandler syncData() : "
        8 -> "Core_ReportsHandler syncInteractionData() : "
        else -> "Core_ReportsHandler syncInteractionData() : "
    }
}
