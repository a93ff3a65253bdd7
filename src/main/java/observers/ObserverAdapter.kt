package observers

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a function-typed handler; [kind] is the index the
 * callers pass (every kind hands on the same way).
 */
class ObserverAdapter(@JvmField val function: Function1<*, *>, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
