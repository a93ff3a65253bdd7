/*
 * Supplies ClosedJobsTab's host activity's view-model store, creation extras or provider factory,
 * chosen by kind 0, 1 or any other value.
 */
package app.dashboard

internal class ActivityViewModelProvider(
    private val fragment: ClosedJobsTab,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
