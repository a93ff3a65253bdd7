/*
 * Works as a factory-producer function. It resolves the lazy owner and returns that owner's
 * default factory when it has one, otherwise the fragment's default factory.
 */
package app.solrobex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * Uses the owner's default factory when it has one, otherwise the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: SolroBexFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * Every kind takes the same path, so kind does not change the result.
     */
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0, 1, 2 -> {
            // Reading value initializes the lazy owner on the first call.
            val owner = lazyOwner.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
        else -> {
            val owner = lazyOwner.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
