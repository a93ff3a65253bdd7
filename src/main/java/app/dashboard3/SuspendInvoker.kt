/*
 * Suspends to read the recruiter details from RecruiterDataStore and returns them untyped.
 */
package app.dashboard3

import app.datastore.RecruiterDataStore

class SuspendInvoker {

    suspend fun invoke(): Any? {
        return RecruiterDataStore.getRecruiterDetails()
    }
}
