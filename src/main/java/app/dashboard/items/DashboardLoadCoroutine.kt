/*
 * Suspending CoroutineScope extension that only returns RecruiterDataStore.getRecruiterDetails().
 */
package app.dashboard.items

import app.datastore.RecruiterDataStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DashboardLoadCoroutine() =
    RecruiterDataStore.getRecruiterDetails()
