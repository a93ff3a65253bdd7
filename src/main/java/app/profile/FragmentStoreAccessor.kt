/*
 * Returns, by mode, the settings fragment's host-activity view-model store (0), default creation
 * extras (1) or default factory (2), or otherwise the fragment itself.
 */
package app.profile

import com.lanletra.recruiter.ui.profile.SettingFragment

class FragmentStoreAccessor(
    private val fragment: SettingFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
