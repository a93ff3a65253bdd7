package app.dispatch2

// Cases of ActionLambda that only library internals reach (the real library does this work);
// kept aside, out of the build.

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class ActionLambdaLibraryCases(val target: Any, val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.index) {
            8 -> {
                // Verifies that values are emitted from the collector's own coroutine.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // Job elements are compared by ancestry rather than by identity. The walk climbs
                // through ScopeCoroutine parents and stops at the collector's job or at the first
                // job that is not a scope coroutine.
                if (key === CoroutineJob) {
                    val collectJob = collectElement as CoroutineJob?
                    var emissionParentJob: CoroutineJob? = null
                    var current: CoroutineJob? = element as CoroutineJob
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        current = current.parentHandle?.parent
                    }
                    // If the walk reaches the root without meeting the collector's job,
                    // emissionParentJob is null. This fails whenever the collector had a job.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A Job is counted only when the collector's context has one, so a context
                    // without a Job matches only on its other elements.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch. Each later element adds at most one, so the
                    // count stays far below any real element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            14 -> {
                // Places the transform origin at the centre of the overlap between menu and parent.
                val parentBounds = first as IntRect
                val menuBounds = second as IntRect
                // Menu wholly right of parent gives 0, and wholly left gives 1. Otherwise the
                // pivot is the centre of the overlap. With parent 0..100 and menu 50..150, (100 +
                // 50) / 2 - 50 = 25, and 25 / 100 = 0.25. The halving is integer division before
                // conversion to float.
                val pivotX = if (menuBounds.left >= parentBounds.right) 0.0f
                else if (menuBounds.right <= parentBounds.left) 1.0f
                else if (menuBounds.width == 0) 0.0f
                else ((Math.min(parentBounds.right, menuBounds.right) + Math.max(parentBounds.left, menuBounds.left)) / 2 - menuBounds.left).toFloat() / menuBounds.width
                val pivotY = if (menuBounds.top >= parentBounds.bottom) 0.0f
                else if (menuBounds.bottom <= parentBounds.top) 1.0f
                else if (menuBounds.height == 0) 0.0f
                else ((Math.min(parentBounds.bottom, menuBounds.bottom) + Math.max(parentBounds.top, menuBounds.top)) / 2 - menuBounds.top).toFloat() / menuBounds.height
                (target as MutableState<TransformOrigin>).value = TransformOrigin(pivotX, pivotY)
                return Unit
            }
            else -> throw IllegalArgumentException("ActionLambdaLibraryCases: no case $index")
        }
    }
}
