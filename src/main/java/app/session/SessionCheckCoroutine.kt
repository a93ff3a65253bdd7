/*
 * Suspending shortcut to the session view model's current-session lookup; needs injection first.
 */
package app.session

suspend fun BaseActivity.checkCurrentSession() = sessionManagementVM.getCurrentSession()
