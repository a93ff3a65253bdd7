/*
 * Adapts one wrapped function to three call shapes chosen by an integer: adding settings rows to a
 * lazy list, receiving a measure policy, or turning a text match into a string. Each argument is
 * cast without a type check, so a wrong type throws ClassCastException.
 */
package app.ui.session

import chains.ChainHelper
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.MeasurePolicy
import app.profile.SettingsItemContent
import text.TextMatch
import kotlin.jvm.functions.Function1

/** Wraps [function]; [variant] selects how the argument is handed to it. */
class DispatchFunction(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // Adds the three settings entries to the lazy list
                val scope = arg as LazyListScope
                val function = this.function
                // All three rows share the same wrapped function and differ only in
                // SettingsItemContent variants 5, 6 and 7 and in their fixed lambda keys.
                val firstContent = SettingsItemContent(function, 5)
                ChainHelper.item(scope, ComposableLambda(firstContent, 883496219, true))
                val secondContent = SettingsItemContent(function, 6)
                ChainHelper.item(scope, ComposableLambda(secondContent, 780040850, true))
                val thirdContent = SettingsItemContent(function, 7)
                ChainHelper.item(scope, ComposableLambda(thirdContent, 1706795603, true))
                return Unit
            }
            1 -> {
                val measurePolicy = arg as MeasurePolicy
                this.function.invoke(measurePolicy)
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1 lands here; a null argument or a null result from
                // the function throws at the !! checks, otherwise the result's toString is
                // returned.
                val match = arg as TextMatch?
                return this.function.invoke(match!!)!!.toString()
            }
        }
    }
}
