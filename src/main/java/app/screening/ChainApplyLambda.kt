/*
 * Wraps a single call, owner.e(scope, items), as a one-argument function of Z so it can be handed
 * to code that expects such a block. The kind given at construction picks a branch of the when in
 * invoke. Every branch, 0 through 28 and else, makes that same call with the same stored owner and
 * items, so the outcome never depends on kind.
 */
package app.screening

import O0.Z
import kotlin.jvm.internal.Lambda
import app.ui.util.q_2

/**
 * Lambda<Unit>(1) declares arity one, matching the single Z parameter of invoke. The three
 * constructor values are read-only and are read again on each invocation.
 */
class ChainApplyLambda(
    val owner: q_2,
    val items: List<*>,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Z, Unit> {
    /**
     * Called with whatever scope the caller supplies. items is typed List<*>, so nothing here
     * checks its element type.
     */
    override fun invoke(scope: Z) {
        // Any kind outside 0 to 28, including negatives, falls to else, which makes the same call,
        // so no kind value skips owner.e.
        when (kind) {
            0 -> {
                owner.e(scope, items)
            }

            1 -> {
                owner.e(scope, items)
            }

            2 -> {
                owner.e(scope, items)
            }

            3 -> {
                owner.e(scope, items)
            }

            4 -> {
                owner.e(scope, items)
            }

            5 -> {
                owner.e(scope, items)
            }

            6 -> {
                owner.e(scope, items)
            }

            7 -> {
                owner.e(scope, items)
            }

            8 -> {
                owner.e(scope, items)
            }

            9 -> {
                owner.e(scope, items)
            }

            10 -> {
                owner.e(scope, items)
            }

            11 -> {
                owner.e(scope, items)
            }

            12 -> {
                owner.e(scope, items)
            }

            13 -> {
                owner.e(scope, items)
            }

            14 -> {
                owner.e(scope, items)
            }

            15 -> {
                owner.e(scope, items)
            }

            16 -> {
                owner.e(scope, items)
            }

            17 -> {
                owner.e(scope, items)
            }

            18 -> {
                owner.e(scope, items)
            }

            19 -> {
                owner.e(scope, items)
            }

            20 -> {
                owner.e(scope, items)
            }

            21 -> {
                owner.e(scope, items)
            }

            22 -> {
                owner.e(scope, items)
            }

            23 -> {
                owner.e(scope, items)
            }

            24 -> {
                owner.e(scope, items)
            }

            25 -> {
                owner.e(scope, items)
            }

            26 -> {
                owner.e(scope, items)
            }

            27 -> {
                owner.e(scope, items)
            }

            28 -> {
                owner.e(scope, items)
            }

            else -> {
                // Reached for kind below 0 or above 28.
                owner.e(scope, items)
            }
        }
    }
}
