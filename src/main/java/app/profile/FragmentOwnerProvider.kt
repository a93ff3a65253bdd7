package app.profile

import com.lanletra.recruiter.ui.profile.ProfileFragment

// Supplies the activity-scoped view model store, extras and factory, or the fragment itself, depending on kind
class FragmentOwnerProvider(val fragment: ProfileFragment, val kind: Int) : () -> Any {
    /**
     * Any kind outside 0 to 3 falls back to the fragment, same as kind 3.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            else -> fragment
        }
}
