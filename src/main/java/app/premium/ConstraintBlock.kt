/*
 * Provides three fixed constraint lambdas chosen by an integer kind. PremiumPlanContent remembers
 * the shared companion instances for the title, the value label and the button. Each call
 * dispatches on kind and pairs fields of constrainAs with the matching fields of constrainAs.c.
 */
package app.premium

/**
 * Constraint lambdas shared by the plan card; [kind] selects which anchors are linked
 * to the parent.
 */
class ConstraintBlock(@JvmField val kind: Int) : (u1.d_2) -> Unit {
    override fun invoke(constrainAs: u1.d_2) {
        // Kinds 0 and 1 share the second call on field e and differ only in the first pair (d
        // versus f). Any other value, negatives included, takes the last branch, which also passes
        // 112f to e.
        when (kind) {
            0 -> {
                u1.o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                u1.o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
            }
            1 -> {
                u1.o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                u1.o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
            }
            else -> {
                u1.o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                u1.o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
                constrainAs.e(u1.m_2(o1.f_2(112f), null))
            }
        }
    }

    companion object {
        @JvmField
        val CONSTRAIN_START = ConstraintBlock(0)
        @JvmField
        val CONSTRAIN_TOP = ConstraintBlock(1)
        @JvmField
        val CONSTRAIN_END = ConstraintBlock(2)
    }
}
