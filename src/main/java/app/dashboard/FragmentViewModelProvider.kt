/*
 * Returns one of the host activity's ViewModel store, default creation extras or default factory,
 * selected by type: 0, 1, or any other value.
 */
package app.dashboard

class FragmentViewModelProvider(
  private val fragment: UnderReviewFragment,
  private val type: Int
) : () -> Any {
  override fun invoke(): Any {
    return when (this.type) {
          0 -> this.fragment.requireActivity().viewModelStore
          1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
          else -> this.fragment.requireActivity().defaultViewModelProviderFactory
        }
  }
}
