/*
 * Suspends to fetch the recruiter details from the recruiter data store and returns them.
 */
package app.documentverification

import app.datastore.RecruiterDataStore

internal suspend fun fetchRecruiterDetails() = RecruiterDataStore.getRecruiterDetails()
