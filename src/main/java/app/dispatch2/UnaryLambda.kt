/*
 * Maps an integer index to a small one-argument transform: most indexes return Unit, while a few
 * capitalize, stringify, cast or read fields of an Option.
 */
package app.dispatch2

import kotlinx.coroutines.CoroutineDispatcher
import com.lanletra.recruiter.base.network.Option

/** One-argument callback; [index] selects which action runs. */
class UnaryLambda(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (this.index) {
            0 -> {
                return Unit
            }
            1, 2, 4 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            7 -> {
                // Uppercases only the first character: "hello" gives "Hello", and an empty string
                // comes back empty.
                return (argument as String).replaceFirstChar { it.uppercaseChar() }
            }
            8 -> {
                return Unit
            }
            9, 10 -> {
                return Unit
            }
            11 -> {
                // A null argument yields the text "null" rather than null.
                return (argument as String?).toString()
            }
            12, 13, 14, 15 -> {
                return Unit
            }
            16 -> {
                // A safe cast: anything that is not a CoroutineDispatcher, including null, returns
                // null.
                return argument as? CoroutineDispatcher
            }
            18, 19, 20, 21, 22, 23, 24, 25, 26 -> {
                return Unit
            }
            27 -> {
                val count: Int? = (argument as Option).count
                // A missing count is reported as 0.
                return if (count != null) count else 0
            }
            28 -> {
                val subLabel = (argument as Option).subLabel
                // A missing subLabel or a blank one such as "  " maps to null; otherwise its text
                // is returned.
                return if (subLabel == null || subLabel.isBlank()) null else argument.subLabel.toString()
            }
            else -> {
                return Unit
            }
        }
    }
}
