/*
 * Suspending lambda that loads recruiter details from RecruiterDataStore and returns them as Any?.
 */
package app.dashboard.items

import kotlinx.coroutines.CoroutineScope
import app.datastore.RecruiterDataStore

val reviewCoroutine : suspend CoroutineScope.() -> Any? = {
    RecruiterDataStore.getRecruiterDetails()
}
