package app.brinodor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the owner's ViewModelStore or its creation extras, chosen only by index. One
 * ViewModelLazy pairs an even index for the store with an odd index for the extras.
 */
class StoreOrExtrasProvider(
    val viewModelLazy: Lazy<*>,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // Even indices up to 28 supply the owner's ViewModelStore
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            }
            // Every other index supplies the owner's default creation extras
            else -> {
                // An owner without a default factory gets CreationExtras.Empty, so extras are
                // never null.
                val value2 = viewModelLazy.value as ViewModelStoreOwner
                (value2 as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
