/*
 * Builds a flow from WhatsappToggleCoroutine using enabled and the repository, then collects it
 * with DispatchCollector(viewModel, 11).
 */
package app.profile

suspend fun ObserveProfileCoroutine(
    viewModel: ProfileViewModel,
    enabled: Boolean
) {
    AndroidUtils.buildFlow(
        WhatsappToggleCoroutine(
            enabled,
            viewModel.profileRepository
        )
    )
        .collect(DispatchCollector(viewModel, 11))
}
