package app.profile

import androidx.lifecycle.LiveData
import app.dashboard3.DashboardAction
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.ui.DashboardActivity

// Calls of the personal-details form under the shapes it makes them in.

/**
 * The personal-details update: name, company (when edited), e-mail and designation are sent.
 * [emailChanged] is the form's own knowledge; whether a new address is verified comes back in the
 * server's reply (UpdateCompanyProfileAction), so it is not part of the body.
 */
fun ProfileVM.createUpdateUser(
    fullName: String?,
    companyName: String?,
    emailChanged: Boolean?,
    email: String?,
    designation: String?,
): LiveData<Any?> = createUpdateUser(
    fullName = fullName,
    companyName = companyName,
    email = email,
    designation = designation,
)

/** Reads the recruiter's profile again ([forceRefresh]) or once more from the same load. */
fun ProfileVM.getUserProfile(forceRefresh: Boolean): LiveData<Any?> =
    if (forceRefresh) refreshUser() else getUserProfile()

/** The dashboard's profile view model. */
val DashboardActivity.viewModel: ProfileVM
    get() = profileVM

/**
 * Tells the dashboard that the recruiter's e-mail changed: setting true reads the profile again, so
 * the verification state shown follows the new address. Reads false: the change is acted on at once.
 */
var DashboardAction.emailChanged: Boolean
    get() = false
    set(value) {
        if (value) dashboard.profileVM.refreshUser()
    }
