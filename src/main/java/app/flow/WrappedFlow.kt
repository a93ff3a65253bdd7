/*
 * Holds a collector block and, on each collect, builds a fresh flow from it that emits to the
 * given collector.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Flow whose collection behaviour is selected by [kind]. */
class WrappedFlow : Flow<Any?> {
    val kind: Int
    val source: Any?

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.source = block
        this.kind = 4
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The unchecked cast relies on the constructor having stored a block for kind 4.
            4 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
