/*
 * Passes each value a flow hands it on to downstream, after a step chosen by kind, which is fixed
 * at construction. Kind 0 keeps only values of type v4.b_2. Kinds 1 and 2 unpack a packed size
 * into a width-and-height pair and drop the value when no size results. Kind 3 copies a state's
 * two fields into a new state, and kind 5 wraps a cached paging value. Kind 6 passes on a pair's
 * non-null second half, and kind 7 unwraps a state or throws. Any other kind, including 4, emits
 * nothing.
 */
package app.flow

import com.lanletra.recruiter.base.entities.User
import kotlinx.serialization.builtins.nullable
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import com.lanletra.recruiter.base.entitiesv2.CreditData
import com.lanletra.recruiter.base.entitiesv2.TeamInsight
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cases of TransformingCollector that only library internals reach (the real library does this
 * work); kept aside, out of the build. They are kotlinx.coroutines' filterIsInstance/filterNotNull
 * collectors, Compose/Coil size flows, the paging cached-flow mapper and DataStore's state
 * unwrapping, all reached only from WrappedFlowLibraryCases.
 */
class TransformingCollectorLibraryCases(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value is v4.b_2) downstream.emit(value)

            1 -> {
                // The value must be an x0.d_2, or the cast throws ClassCastException before
                // anything is emitted.
                val packed = (value as x0.d_2).a
                // Both dimensions NaN: the size is unspecified
                val size = if (packed == 9205357640488583168L) {
                    R4.h_2.c
                } else if (x0.d_2.d(packed) >= 0.5 && x0.d_2.b(packed) >= 0.5) {
                    val width = x0.d_2.d(packed)
                    val height = x0.d_2.b(packed)
                    // Infinity passes the 0.5 check, so an infinite dimension reaches here and
                    // becomes R4.b_2.j. A finite one goes through ug.c_2.b and is wrapped in
                    // R4.a_2.
                    R4.h_2(
                        if (!width.isInfinite() && !width.isNaN()) R4.a_2(ug.c_2.b(width)) else R4.b_2.j,
                        if (!height.isInfinite() && !height.isNaN()) R4.a_2(ug.c_2.b(height)) else R4.b_2.j
                    )
                } else null
                if (size != null) {
                    downstream.emit(size)
                }
            }

            2 -> {
                val packed = (value as o1.a_2).a
                // If o1.a_2.k holds, no size is emitted. Otherwise each dimension is used only
                // when its own check passes (d for width, c for height), and R4.b_2.j stands in
                // when it does not.
                val size = if (o1.a_2.k(packed)) null
                else {
                    val width = if (o1.a_2.d(packed)) R4.a_2(o1.a_2.h(packed)) else R4.b_2.j
                    val height = if (o1.a_2.c(packed)) R4.a_2(o1.a_2.g(packed)) else R4.b_2.j
                    R4.h_2(width, height)
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }

            3 -> {
                val state = value as Kb.a_2
                // A new Kb.a_2 is built from the incoming state's two fields, so downstream never
                // receives the incoming instance itself.
                downstream.emit(Kb.a_2(state.a, state.b))
            }

            5 -> {
                val cached = value as Q3.Y
                val parent = cached.a
                downstream.emit(
                    Q3.W0_2(
                        Oh.n_2(
                            Oh.p_2(Q3.W(cached, null), cached.b.f as WrappedFlow),
                            Q3.X(0, cached, null)
                        ),
                        parent.b,
                        parent.c,
                        J0.g_2(cached, 20)
                    )
                )
            }

            // A pair whose second half is null emits nothing, and the first half is never read.
            6 -> (value as Pair<*, *>).second?.let {
                downstream.emit(value = it)
            }

            // A state of type S_2 rethrows its stored throwable in the collecting coroutine, which
            // ends the collection. Only a d_2 state emits a value.
            7 -> when (val state = value as g2.Z) {
                is g2.S_2 -> throw state.b

                is g2.d_2 -> downstream.emit(state.b)

                is g2.P_2, is g2.a0_2 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )

                else -> throw NoWhenBranchMatchedException()
            }

        }
    }
}
