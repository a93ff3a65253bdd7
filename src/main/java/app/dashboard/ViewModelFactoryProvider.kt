/*
 * Picks a view model factory from the lazily resolved owner: the owner's own default factory when
 * it has one, otherwise the fragment's. Every kind takes the same steps.
 */
package app.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: ActiveJobsFragment,
    private val owner: Lazy<*>,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Reading owner.value resolves the Lazy. A value that is not a ViewModelStoreOwner
            // throws ClassCastException.
            val store = owner.value as ViewModelStoreOwner
            if (store is HasDefaultViewModelProviderFactory) {
                store.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
        else -> {
            val store = owner.value as ViewModelStoreOwner
            if (store is HasDefaultViewModelProviderFactory) {
                store.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
