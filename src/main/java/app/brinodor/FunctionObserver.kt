package app.brinodor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a plain function as a LiveData observer; equality and hash follow the wrapped function, so
 * two wrappers of one function count as the same observer.
 */
class FunctionObserver(
    val function: (Any?) -> Any?,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any observer adapter with the same function delegate; kind is not compared.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    override fun hashCode(): Int = function.hashCode()
}

/** A typed observer of a plain function, for callers that pass only the function. */
fun <T> FunctionObserver(function: (T) -> Unit): Observer<T> = Observer { function(it) }
