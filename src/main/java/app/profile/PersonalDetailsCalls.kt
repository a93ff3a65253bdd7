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

/**
 * The personal-details form's update: name ([firstName], the whole typed name), e-mail and
 * designation ([recruiterTitle]); a null [companyName] leaves the company as it is.
 */
fun ProfileVM.createUpdateUser(
    companyName: String?,
    recruiterTitle: String?,
    email: String?,
    firstName: String?,
): LiveData<Any?> = createUpdateUser(
    companyName = companyName,
    designation = recruiterTitle,
    email = email,
    fullName = firstName,
)

/** The recruiter's registered details as the personal-details form shows them. */
data class RegisteredRecruiter(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val mobile: String?,
    val recruiterTitle: String?,
)

/** One read of the registered details: [data] is null when no recruiter is stored. */
data class RegisteredRecruiterAnswer(val data: RegisteredRecruiter?)

/**
 * The stored recruiter as the personal-details form prefills it: first and last name, e-mail,
 * phone and designation. Each collection reads the store once.
 */
val ProfileVM.registerUser: kotlinx.coroutines.flow.Flow<RegisteredRecruiterAnswer?>
    get() = kotlinx.coroutines.flow.flow {
        val user = app.datastore.RecruiterDataStore.getRecruiterDetails()
        emit(
            RegisteredRecruiterAnswer(
                user?.let {
                    RegisteredRecruiter(it.firstName, it.lastName, it.email, it.phone, it.designation)
                }
            )
        )
    }
