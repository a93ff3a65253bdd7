/*
 * Returns the stored recruiter's phone, or an empty string when no recruiter is stored or phone is
 * null.
 */
package app.profile

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User

suspend fun LoadUserPhone(): String {
    var recruiterDetails: User? = RecruiterDataStore.getRecruiterDetails()
    if (recruiterDetails != null) {
        val phone = recruiterDetails.phone
        if (phone != null) {
            return phone
        }
    }
    return ""
}
