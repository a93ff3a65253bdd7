package app.postjob.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indices up to 18 return the owner's ViewModelStore; every other index returns its creation extras.
fun ViewModelStoreLambda(
    source: Lazy<ViewModelStoreOwner>,
    index: Int
): () -> Any {
    return invoke@{
        when (index) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18 -> {
                source.value.viewModelStore
            }
            else -> {
                // The cast fails only for owners without a default factory; those get
                // CreationExtras.Empty, so the lambda never returns null.
                val factoryOwner = source.value as? HasDefaultViewModelProviderFactory

                factoryOwner?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    };
}
