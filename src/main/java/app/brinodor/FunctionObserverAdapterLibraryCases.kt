package app.brinodor

import androidx.lifecycle.Observer
import app.profile.ProfileFragmentHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Cases of FunctionObserverAdapter that only library internals reach (the real library does this
 * work); kept aside, out of the build. Here nothing in the app builds kind 11: no caller wraps a
 * ProfileFragmentHandler (itself kept out) in a FunctionObserverAdapter.
 */
internal class FunctionObserverAdapterLibraryCases private constructor(
    private val action: Int,
    private val function: Function1<*, *>
) {
    constructor(function: ProfileFragmentHandler) : this(11, function)

    fun getFunctionDelegate(): Function<*> = when (action) {
            11 -> function as ProfileFragmentHandler
            else -> throw IllegalStateException()
        }

    override fun equals(other: Any?): Boolean = when (action) {
            11 -> other is Observer<*> && other is FunctionAdapter && (function as ProfileFragmentHandler).equals(other.getFunctionDelegate())
            else -> false
        }

    override fun hashCode(): Int = function.hashCode()
}
