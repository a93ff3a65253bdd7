package app.banner

// 0 gives the activity's store, 1 its creation extras, any other index its factory
class ActivityViewModelSource(
    private val index: Int,
    private val owner: PostedJobDialog
) : () -> Any {
    /**
     * Reads requireActivity on every call, so it throws if the dialog is not attached to an
     * activity.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
}
