/*
 * Constraint lambda for the price label. It pairs field f with the parent's f and field e with the
 * anchor's g. It then passes u1.t_2.b when position is positive and u1.t_2.c otherwise.
 */
package app.premium

internal class PriceConstraint(
    @JvmField val anchor: u1.e_2,
    @JvmField val position: Int
) : (u1.d_2) -> Unit {
    override fun invoke(constrainAs: u1.d_2) {
        u1.o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
        u1.o_2.b(constrainAs.e, anchor.g, 0.0f, 6)
        constrainAs.j.b(
            if (position > 0) u1.t_2.b else u1.t_2.c,
            u1.d_2.k[2]
        )
    }
}
