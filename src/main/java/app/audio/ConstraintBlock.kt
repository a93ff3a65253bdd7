package app.audio

import app.ui.util.d_2
import app.ui.util.o_2

/**
 * Links the constrained item to its parent; the mode selects which edges are linked.
 */
class ConstraintBlock(@JvmField val mode: Int) :
    Function1<d_2, Unit> {

	override fun invoke(scope: d_2) {
		// Mode 0 links four edges and mode 1 drops d. Any other mode links only f and e.
		when (mode) {
			0 -> {
				o_2.c(scope.d, scope.c.d, 0f, 6)
				o_2.c(scope.f, scope.c.f, 0f, 6)
				o_2.b(scope.e, scope.c.e, 0f, 6)
				o_2.b(scope.g, scope.c.g, 0f, 6)
			}

			1 -> {
				o_2.c(scope.f, scope.c.f, 0f, 6)
				o_2.b(scope.e, scope.c.e, 0f, 6)
				o_2.b(scope.g, scope.c.g, 0f, 6)
			}

			else -> {
				o_2.c(scope.f, scope.c.f, 0f, 6)
				o_2.b(scope.e, scope.c.e, 0f, 6)
			}
		}
	}

	/**
	 * Shared stateless instances; the panel caches FILL_CONSTRAINTS in its composer slot.
	 */
	companion object {
		@JvmField
		val FILL_CONSTRAINTS = ConstraintBlock(0)

		@JvmField
		val TOP_CONSTRAINTS = ConstraintBlock(1)

		@JvmField
		val BOTTOM_CONSTRAINTS = ConstraintBlock(2)
	}
}
