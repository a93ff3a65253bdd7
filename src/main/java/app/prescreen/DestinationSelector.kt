/*
 * One lambda class stands in for several single-argument functions: the variant fixed at
 * construction picks the branch that invoke runs. Variants 0 and 3 evaluate the same expression,
 * as do 1 and 4, so each pair gives equal behaviour from separate companion instances. Variant 2
 * reads a field from its argument. Any other variant runs the hierarchy loop.
 */
package app.prescreen

import androidx.navigation.NavDestination
import kotlin.jvm.internal.Lambda

class DestinationSelector(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return when (variant) {
            0 -> x.A_2.c(y.d_2.r(700, 6, null), 2)
            1 -> x.A_2.d(y.d_2.r(700, 6, null), 2)
            // The argument must be a K3.r; anything else throws ClassCastException.
            2 -> (argument as K3.r).f
            3 -> x.A_2.c(y.d_2.r(700, 6, null), 2)
            4 -> x.A_2.d(y.d_2.r(700, 6, null), 2)
            else -> {
                val destination = ((argument as x.j_2).c() as K3.r).b as ComposeDestination
                // Walks the hierarchy of the initial destination; the result is always null
                val iterator = r8.f_2.s(destination).iterator()
                while (iterator.hasNext()) {
                    val current = iterator.next() as NavDestination
                    if (current is ComposeDestination) {
                        continue
                    }
                    if (current is GraphDestination) {
                    }
                }
                null
            }
        }
    }

    companion object {
        @JvmField
        val FADE_IN = DestinationSelector(1, 0)

        @JvmField
        val FADE_OUT = DestinationSelector(1, 1)

        @JvmField
        val ENTRY_KEY = DestinationSelector(1, 2)

        @JvmField
        val POP_FADE_IN = DestinationSelector(1, 3)

        @JvmField
        val POP_FADE_OUT = DestinationSelector(1, 4)
    }
}
