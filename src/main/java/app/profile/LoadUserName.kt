/*
 * Returns the stored recruiter's userType, or an empty string when no recruiter is stored or
 * userType is null.
 */
package app.profile

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User

suspend fun LoadUserName(): String {
    var recruiterDetails: User? = RecruiterDataStore.getRecruiterDetails()
    if (recruiterDetails != null) {
        val userType = recruiterDetails.userType
        if (userType != null) {
            return userType
        }
    }
    return ""
}
