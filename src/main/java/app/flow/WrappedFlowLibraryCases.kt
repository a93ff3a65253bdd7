package app.flow

import Lh.G0_2
import Ph.s_2
import Ph.x_2
import Q3.u_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Cases of WrappedFlow that only library internals reach (the real library does this work); kept
 * aside, out of the build. They are kotlinx.coroutines' own flow operators (filterIsInstance,
 * asFlow, flowOf, filterNotNull, combine), DataStore's data flow and the SafeFlow body of
 * `flow { }`; the app's `WrappedFlow { ... }` now hands on to the real `flow { }`.
 */
class WrappedFlowLibraryCases : Flow<Any?> {
    val kind: Int
    val source: Any?

    constructor(source: Any?, kind: Int) {
        this.source = source
        this.kind = kind
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(TransformingCollector(collector, 0))
            // Elements are emitted in array order, nulls included.
            1 -> for (element in source as Array<Any?>) collector.emit(element)
            2 -> collector.emit(source)
            // Collector kind 4 drops nulls from the source.
            3 -> (source as Flow<Any?>).collect(TransformingCollector(collector, 4))
            4 -> {
                val producer = x_2(collector, currentCoroutineContext())
                // Release sits in finally so the producer is freed even when the block throws or
                // is cancelled.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(producer)
                } finally {
                    producer.releaseIntercepted()
                }
            }

            5 -> (source as WrappedFlow).collect(TransformingCollector(collector, 5))
            // Flow kind 6 pairs with collector kind 7, not 6.
            6 -> (source as Flow<Any?>).collect(TransformingCollector(collector, 7))
            else -> {
                // Any kind outside 0 to 6 is treated as an array of flows.
                val flows = source as Array<Flow<Any?>>
                // Runs the combining block in a scope bound to the caller's continuation
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = G0_2(continuation.context, continuation, 1)
                    nd.b_2.G(
                        scope,
                        scope,
                        s_2(flows, v0.b_2(flows, 1), u_2(3, 3, null), collector, null)
                    )
                }
            }
        }
    }
}
