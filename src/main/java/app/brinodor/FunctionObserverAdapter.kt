/*
 * Wraps a one-argument function object as a LiveData Observer. onChanged casts the wrapped
 * function to (Any?) -> Any? and calls it with each value. The int action records which
 * constructor built the adapter, and getFunctionDelegate and equals use it to choose the cast back
 * to that handler type. Equality and hashing depend only on the wrapped function. Any collection
 * that compares observers by equals therefore treats two adapters around the same handler as one.
 */
package app.brinodor

import androidx.lifecycle.Observer
import app.dispatch2.ActionCallback
import app.dispatch2.CallbackDispatcher
import app.companyrole.RoleSelectionHandler
import app.solrobex.ApplicantActionCallback
import app.postjob.ui.JobPostSuccessHandler
import app.postjob.ui.ResultHandler
import app.dashboard3.UiCallbacks
import app.callback.LoadCallback
import kotlin.jvm.internal.FunctionAdapter

// Adapts the function-typed handlers to LiveData observers
internal class FunctionObserverAdapter private constructor(
    private val action: Int,
    private val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
    
    /**
     * Each constructor fixes the tag from its parameter type; the overloads with an extra Byte or
     * Char argument wrap the same handler types under tags 6, 7, 10 and 13.
     */
    constructor(function: ShareResultHandler) : this(0, function)
    constructor(function: ScreeningCallbacks) : this(1, function)
    constructor(function: RoleSelectionHandler) : this(2, function)
    constructor(function: ApplicantActionCallback) : this(3, function)
    constructor(function: LoadCallback) : this(4, function)
    constructor(function: ActionCallback) : this(5, function)
    constructor(function: ActionCallback, variant: Byte) : this(6, function)
    constructor(function: ActionCallback, slot: Char) : this(7, function)
    constructor(function: JobPostSuccessHandler) : this(8, function)
    constructor(function: ResultHandler) : this(9, function)
    constructor(function: ResultHandler, variant: Byte) : this(10, function)
    constructor(function: CallbackDispatcher) : this(12, function)
    constructor(function: CallbackDispatcher, variant: Byte) : this(13, function)
    constructor(function: UiCallbacks) : this(14, function)
    
    /**
     * Every handler is called through the same erased cast, so a value of the wrong type fails
     * inside the handler's own cast, such as the ApiResult cast in ShareResultHandler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }

    /**
     * Each tag casts back to the type its constructor took; tag 14 and any unlisted tag fall
     * through to UiCallbacks.
     */
    override fun getFunctionDelegate(): Function<*> = when (action) {
            0 -> function as ShareResultHandler
            1 -> function as ScreeningCallbacks
            2 -> function as RoleSelectionHandler
            3 -> function as ApplicantActionCallback
            4 -> function as LoadCallback
            5, 6, 7 -> function as ActionCallback
            8 -> function as JobPostSuccessHandler
            9, 10 -> function as ResultHandler
            12, 13 -> function as CallbackDispatcher
            else -> function as UiCallbacks
        }
    
    /**
     * Accepts only an Observer that is also a FunctionAdapter and compares the wrapped function
     * with that object's delegate, whatever its tag. ShareResultHandler does not override equals,
     * so adapters around it match only when they wrap the same instance.
     */
    override fun equals(other: Any?): Boolean = when (action) {
            0 -> other is Observer<*> && other is FunctionAdapter && (function as ShareResultHandler).equals(other.getFunctionDelegate())
            1 -> other is Observer<*> && other is FunctionAdapter && (function as ScreeningCallbacks).equals(other.getFunctionDelegate())
            2 -> other is Observer<*> && other is FunctionAdapter && (function as RoleSelectionHandler).equals(other.getFunctionDelegate())
            3 -> other is Observer<*> && other is FunctionAdapter && (function as ApplicantActionCallback).equals(other.getFunctionDelegate())
            4 -> other is Observer<*> && other is FunctionAdapter && (function as LoadCallback).equals(other.getFunctionDelegate())
            5, 6, 7 -> other is Observer<*> && other is FunctionAdapter && (function as ActionCallback).equals(other.getFunctionDelegate())
            8 -> other is Observer<*> && other is FunctionAdapter && (function as JobPostSuccessHandler).equals(other.getFunctionDelegate())
            9, 10 -> other is Observer<*> && other is FunctionAdapter && (function as ResultHandler).equals(other.getFunctionDelegate())
            12, 13 -> other is Observer<*> && other is FunctionAdapter && (function as CallbackDispatcher).equals(other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter && (function as UiCallbacks).equals(other.getFunctionDelegate())
        }
    
    /**
     * Every branch returns the wrapped function's hash, which agrees with equals comparing the
     * function alone.
     */
    override fun hashCode(): Int = when (action) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5, 6, 7 -> function.hashCode()
            8 -> function.hashCode()
            9, 10 -> function.hashCode()
            11 -> function.hashCode()
            12, 13 -> function.hashCode()
            else -> function.hashCode()
        }
}
