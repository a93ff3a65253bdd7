/*
 * Builds a view model factory on demand. The lazy owner is resolved only when invoke runs, not at
 * construction, so obtaining the owner is deferred until a factory is first requested.
 */
package app.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanletra.recruiter.ui.profile.ProfileFragment

// Uses the owner's default factory when it has one, else the fragment's
class ViewModelFactoryProvider(
    val fragment: ProfileFragment,
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> ViewModelProvider.Factory {
    /**
     * Example: a fragment or activity owner implements HasDefaultViewModelProviderFactory, so its
     * factory is returned; a plain store owner falls through to the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        when (kind) {
            0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
