/*
 * Supplies a shared no-op block: invoking it with any d_2 changes nothing.
 */
package app.screening

import app.ui.util.d_2

object EmptyConstraintBlock : Function1<d_2, Unit> {

    override fun invoke(constrainScope: d_2) {
    }
}
