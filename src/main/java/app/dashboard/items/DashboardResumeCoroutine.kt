/*
 * Same forwarding as DashboardLoadCoroutine; the receiver scope is never used.
 */
package app.dashboard.items

import app.datastore.RecruiterDataStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DashboardResumeCoroutine() =
    RecruiterDataStore.getRecruiterDetails()
