/*
 * Reports whether stored recruiter details are flagged isPartOfNewSystem, and treats missing
 * details as false.
 */
package app.upload

import app.datastore.RecruiterDataStore

class UserVerifiedChecker {
    suspend fun check(): Boolean {
        return RecruiterDataStore.getRecruiterDetails()?.isPartOfNewSystem ?: false;
    }
}
