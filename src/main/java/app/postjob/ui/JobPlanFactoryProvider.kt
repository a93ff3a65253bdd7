/*
 * Supplies a ViewModel factory for JobPlanFragment from a lazily resolved owner. It prefers the
 * owner's own default factory and falls back to the fragment's.
 */
package app.postjob.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanletra.recruiter.ui.postjob.JobPlanFragment

class JobPlanFactoryProvider(fragment: JobPlanFragment, owner: Lazy<*>, index: Int) : () -> ViewModelProvider.Factory {
    val fragment: JobPlanFragment = fragment
    val owner: Lazy<*> = owner
    val select = index

    /**
     * Both branches do the same work, so the select value has no effect on the result.
     */
    override fun invoke(): ViewModelProvider.Factory {
        if(select == 0){
            // Reading owner.value resolves the lazy owner if it is not resolved yet. The cast
            // throws if the owner is not a ViewModelStoreOwner.
            val backStackEntry = owner.value as ViewModelStoreOwner
            val defaultViewModelProviderFactory =
                if (backStackEntry is HasDefaultViewModelProviderFactory) backStackEntry.defaultViewModelProviderFactory else null
            return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        val backStackEntry = owner.value as ViewModelStoreOwner
        val defaultViewModelProviderFactory =
            if (backStackEntry is HasDefaultViewModelProviderFactory) backStackEntry.defaultViewModelProviderFactory else null
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
