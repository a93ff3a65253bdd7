/*
 * Returns one of three objects from the host activity of the fragment, picked by kind: 0 its
 * view-model store, 1 its creation extras, otherwise its factory.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment

class ActivityViewModelSupplier(
    private val fragment: EmailVerifiedFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
