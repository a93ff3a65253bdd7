/*
 * Supplies, by kind, the host activity's view-model store (0), default creation extras (1) or
 * default factory (2); any other kind returns the owning sheet.
 */
package app.companyrole

class ActivityProviderLambda(
    private val owner: CompanyRoleBottomSheet,
    private val kind : Int
) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            else -> owner
        }
    }

}
