/*
 * Supplies three fixed Compose constraint blocks, chosen by mode. Mode 0 links start, top and
 * bottom to the parent, mode 1 links end, top and bottom, and any other mode links bottom, start
 * and end. The companion holds one shared instance per mode, so callers reuse those instances
 * rather than building new ones.
 */
package profile.ui

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(val mode:Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        when (mode) {
            0 -> {
                p1.apply {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }

            1 -> {
                p1.apply {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }

            else -> {
                p1.apply {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
        }
    }

    companion object {
        /**
         * The three instances map to modes 0, 1 and 2, in that order.
         */
        @JvmField
        val horizontalStartLink = ConstraintLambda(0)
        @JvmField
        val verticalTopLink = ConstraintLambda(1)
        @JvmField
        val horizontalEndLink = ConstraintLambda(2)
    }

}
