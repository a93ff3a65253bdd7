package Fb

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * The measure policy of an inlined ConstraintLayout (one per call site, [kind] names it): reads
 * the content tracker and the remeasure flag so either change remeasures, lets the measurer solve
 * the constraints of [constraintSet], then places the children where it put them.
 */
@Suppress("ClassName")
internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequester: MutableState<*>,
    private val kind: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, OPTIMIZATION_STANDARD)
        remeasureRequester.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables) }
        }
    }

    private companion object {
        /** Optimizer.OPTIMIZATION_STANDARD, ConstraintLayout's default optimization level. */
        const val OPTIMIZATION_STANDARD = 257
    }
}
