/*
 * Loads the stored recruiter and copies its type, cohort and id into the caller's params map,
 * returning the user, or null when none is stored.
 */
package app.user.prefs

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User

class UserInfoLoader(private val params: HashMap<String, String>) {

    suspend fun load(): User? {
        val user = RecruiterDataStore.getRecruiterDetails()
        if (user != null) {
            // Null or empty fields are skipped, so any existing entry under that key stays
            // unchanged.
            if (user.userType?.isEmpty() == false) {
                params["userType"] = user.userType.toString()
            }
            if (user.userCohort?.isEmpty() == false) {
                params["userCohort"] = user.userCohort.toString()
            }
            if (user.recruiterId.isNotEmpty()) {
                params["userId"] = user.recruiterId.toString()
            }
        }
        return user
    }

    companion object {
        /** Adds the stored user's type, cohort and id to [params] (see [load]). */
        suspend fun update(params: HashMap<String, String>): User? = UserInfoLoader(params).load()
    }
}
