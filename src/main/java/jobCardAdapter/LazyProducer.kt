package jobCardAdapter

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The body of the lazy that resolves a view model's owner once (`by viewModels(ownerProducer)`):
 * runs [ownerProducer] and hands back its owner. [kind] is the shared lambda's case number.
 */
class LazyProducer(private val ownerProducer: Any, private val kind: Int) : () -> ViewModelStoreOwner {
    // The producer is any compiled no-argument function (a lambda or a function object).
    override fun invoke(): ViewModelStoreOwner =
        (ownerProducer as kotlin.jvm.functions.Function0<*>).invoke() as ViewModelStoreOwner
}
