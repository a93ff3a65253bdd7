/*
 * Callable wrapper that returns the activity view model's current session.
 */
package app.session


internal class CurrentSessionFetcher(private val holder: BaseActivity) {
    suspend operator fun invoke() = holder.sessionManagementVM.getCurrentSession()
}
