/*
 * Maps one argument to a value: index 0 reads PayloadHolder.value(), any other index delegates to
 * ActivityEntryPoint.extractValue; INSTANCE uses index 0.
 */
package app.lambdas2

import core.CoroutineHelpers
import core.PayloadHolder

class ValueExtractor(private val index: Int) : (Any?) -> Any? {
    companion object {
        @JvmField val INSTANCE = ValueExtractor(0)
    }

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> (p1 as PayloadHolder).value()
            else -> ActivityEntryPoint.extractValue(p1 as CoroutineHelpers)
        }
    }
}
