/*
 * Suspends and returns the recruiter details read from RecruiterDataStore.
 */
package app.dashboard3

import app.datastore.RecruiterDataStore

suspend fun SuspendCallTask(): RecruiterEntity {
    return RecruiterDataStore.getRecruiterDetails()
}
