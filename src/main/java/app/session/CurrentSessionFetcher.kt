package app.session

import app.dashboard3.BaseActivity

internal class CurrentSessionFetcher(private val holder: BaseActivity) {
    /**
     * Callers treat a null result as no current session.
     */
    suspend operator fun invoke() = holder.sessionManagementVM.getCurrentSession()
}
