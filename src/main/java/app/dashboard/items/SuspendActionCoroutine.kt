package app.dashboard.items

import kotlinx.coroutines.CoroutineScope as E_2
import app.datastore.RecruiterDataStore

/**
 * Ignores its receiver and returns whatever getRecruiterDetails yields.
 */
val suspendActionCoroutine : suspend E_2.() -> Any? = {
    RecruiterDataStore.getRecruiterDetails()
}
