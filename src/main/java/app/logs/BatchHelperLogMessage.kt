/*
 * Supplies one of several fixed log lines for batch-building steps, chosen by the integer case
 * given at construction. As a Function0<String>, it builds the text only when invoke is called.
 */
package app.logs

import app.bridge.BridgeHelper

internal class BatchHelperLogMessage(private val case: Int, private val receiver: BridgeHelper) : Function0<String> {
    /**
     * Cases 2 and 5 return the same bare prefix, and any case outside 0 to 5 gives the meta JSON
     * line.
     */
    override fun invoke(): String = when (case) {
        0 -> "Core_BatchHelper appendSessionInfo() : Appending Session Info to meta."
        1 -> "Core_BatchHelper batchToJson() : Mapping batch to JSON"
        2 -> "Core_BatchHelper createAndSaveBatches() : "
        3 -> "Core_BatchHelper createAndSaveBatches() : Error writing batch"
        4 -> "Core_BatchHelper createAndSaveBatches() : Error deleting data points"
        5 -> "Core_BatchHelper createAndSaveBatches() : "
        else -> "Core_BatchHelper metaJson() : Building meta JSON."
    }
}
