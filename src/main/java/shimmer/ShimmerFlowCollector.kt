/*
 * Collects brushState into an AreaCollector over the area until cancelled.
 */
package shimmer

import app.dispatch2.AreaCollector

internal class ShimmerFlowCollector(
    private val params: ShimmerParams, private val area: ShimmerArea,
) {
    suspend fun run() {
        params.brushState.collect(AreaCollector(area, 7))
    }
}
