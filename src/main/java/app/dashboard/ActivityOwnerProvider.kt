/*
 * Returns, by kind, the host activity's view model store (0), default factory (2) or creation
 * extras (1), and otherwise the fragment itself.
 */
package app.dashboard

class ActivityOwnerProvider(
    private val fragment: ActiveJobsFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment
    }
}
