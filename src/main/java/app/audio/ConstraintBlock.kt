/*
 * Constraint lambda whose mode picks which edges of the item are linked to the parent's edges.
 * There are three shared instances, for modes 0, 1 and 2.
 */
package app.audio

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the constrained item to its parent; the mode selects which edges are linked.
 */
class ConstraintBlock(@JvmField val mode: Int) :
    Function1<ConstrainScope, Unit> {

	override fun invoke(scope: ConstrainScope) {
		when (mode) {
			0 -> {
				scope.start.linkTo(scope.parent.start)
				scope.end.linkTo(scope.parent.end)
				scope.top.linkTo(scope.parent.top)
				scope.bottom.linkTo(scope.parent.bottom)
			}

			// Mode 1, used by TOP_CONSTRAINTS, links end, top and bottom, which centers the item
			// vertically at the parent's end.
			1 -> {
				scope.end.linkTo(scope.parent.end)
				scope.top.linkTo(scope.parent.top)
				scope.bottom.linkTo(scope.parent.bottom)
			}

			else -> {
				// Any other mode, including 2 used by BOTTOM_CONSTRAINTS, links only end and top,
				// so the item sits at the top end corner.
				scope.end.linkTo(scope.parent.end)
				scope.top.linkTo(scope.parent.top)
			}
		}
	}

	companion object {
		@JvmField
		val FILL_CONSTRAINTS = ConstraintBlock(0)

		@JvmField
		val TOP_CONSTRAINTS = ConstraintBlock(1)

		@JvmField
		val BOTTOM_CONSTRAINTS = ConstraintBlock(2)
	}
}
