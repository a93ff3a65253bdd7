/*
 * Builds a partial profile update from whichever arguments are set and sends it to the v2 API's
 * editProfile call. It then writes the same values into the locally stored recruiter details and
 * saves them. The response only feeds the email-verified flag and the company-name-changed state.
 * Local changes happen only after the request returns, so a failed request leaves the stored
 * details untouched. Invoke returns Success with the merged local user, or ErrorResult if any step
 * throws.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.CompanyNameChangedObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * A null argument means leave that field unchanged. The repository supplies the v2 API client and
 * is also passed on to SaveUserSession.
 */
class UpdateCompanyProfileAction(
    private val fullName: String?,
    private val email: String?,
    private val designation: String?,
    private val isSoftProfileCompleted: Boolean?,
    private val isWhatsappEnabled: Boolean?,
    private val companyName: String?,
    private val companyWebsite: String?,
    private val companyEmail: String?,
    private val companySize: Int?,
    private val companyAbout: String?,
    private val isConsultant: Boolean?,
    private val companyAddress: String?,
    private val interviewAddress: String?,
    private val companyCityId: String?,
    private val companyLocalityId: String?,
    private val shownMonthlyJobPostBanner: Boolean?,
    private val recruiterType: String?,
    private val companyNameFromSuggestor: Boolean?,
    private val isCompanyNameConfirmed: Boolean?,
    private val jobId: Int?,
    private val repository: RecruiterDataSources,
) {

    suspend operator fun invoke(): Any {
        return try {
            // Two presence rules apply here. For full name, email, company name, both addresses,
            // city, locality and recruiter type, an empty string counts as absent. Designation,
            // website, company email and about need only be non-null, so an empty string is still
            // sent for those.
            val requestBody = JSONObject().apply {
                if (!fullName.isNullOrEmpty()) {
                    put("full_name", fullName)
                }
                if (!email.isNullOrEmpty()) {
                    put("email", email)
                }
                if (designation != null) {
                    put("designation", designation)
                }
                if (isSoftProfileCompleted != null) {
                    put("is_soft_profile_completed", isSoftProfileCompleted)
                }
                if (isWhatsappEnabled != null) {
                    put("is_whatsapp_enabled", isWhatsappEnabled)
                }
                if (!companyName.isNullOrEmpty()) {
                    put("company_name", companyName)
                }
                if (companyWebsite != null) {
                    put("company_website", companyWebsite)
                }
                if (companyEmail != null) {
                    put("company_email", companyEmail)
                }
                if (companySize  != null) {
                    put("company_size", companySize)
                }
                if (companyAbout != null) {
                    put("company_about", companyAbout)
                }
                if (isConsultant != null) {
                    put("is_consultant", isConsultant)
                }
                if (!companyAddress.isNullOrEmpty()) {
                    put("company_address", companyAddress)
                }
                if (!interviewAddress.isNullOrEmpty()) {
                    put("interview_address", interviewAddress)
                }
                if (!companyCityId.isNullOrEmpty()) {
                    put("company_city_id", companyCityId)
                }
                if (!companyLocalityId.isNullOrEmpty()) {
                    put("company_locality_id", companyLocalityId)
                }
                if (shownMonthlyJobPostBanner != null) {
                    put("shown_monthly_job_post_banner", shownMonthlyJobPostBanner)
                }
                if (!recruiterType.isNullOrEmpty()) {
                    put("recruiter_type", recruiterType)
                }
                if (companyNameFromSuggestor != null) {
                    put("company_name_from_suggestor", companyNameFromSuggestor)
                }
                if (isCompanyNameConfirmed != null) {
                    put("is_company_name_confirmed", isCompanyNameConfirmed)
                }
                // jobId is sent only when positive: 0 or -1 is dropped, while 42 is sent as job_id
                // 42. It is never copied into the local user.
                if (jobId != null && jobId > 0) {
                    put("job_id", jobId)
                }
            }
            // The JSON object is serialised to text and posted as a UTF-8 JSON request body. An
            // exception here skips every local update below.
            val response = repository.v2Api.editProfile("application/json; charset=utf-8".toMediaType().let {
                requestBody.toString().toRequestBody(it)
            })
            // updatedUser is read only for isEmailVerified, isCompanyNameChanged and
            // companyNameChangedString. Null data leaves those stored fields as they were.
            val updatedUser = response.data
            // The stored details are read only after the request succeeds. If none are stored,
            // user is null: no field changes, nothing is saved and Success carries null.
            val user = RecruiterDataStore.getRecruiterDetails()
            // Each write below needs both its argument and a stored user; otherwise that field
            // keeps its stored value.
            if (!fullName.isNullOrEmpty() && user != null) {
                user.fullName = fullName
            }
            // Email verification status is taken from the response only when a non-empty email was
            // sent. A null isEmailVerified keeps the stored value.
            if (!email.isNullOrEmpty()) {
                if (user != null) {
                    user.email = email
                }
                if (updatedUser != null) {
                    val emailVerified = updatedUser.isEmailVerified
                    if (emailVerified != null && user != null) {
                        user.isEmailVerified = emailVerified
                    }
                }
            }
            if (designation != null && user != null) {
                user.designation = designation
            }
            if (isSoftProfileCompleted != null && user != null) {
                user.isSoftProfileCompleted = isSoftProfileCompleted
            }
            if (isWhatsappEnabled != null && user != null) {
                user.isWhatsappEnabled = isWhatsappEnabled
            }
            if (!companyName.isNullOrEmpty()) {
                if (user != null) {
                    // Company fields are set through user.company?, so a user without a company
                    // object keeps none of the company changes.
                    user.company?.companyName = companyName
                }
                // When the server reports the name as changed, the user is marked as changed. It
                // gets the server's message string plus a fixed two-string
                // CompanyNameChangedObject built here.
                if (updatedUser != null && updatedUser.isCompanyNameChanged) {
                    if (user != null) {
                        user.isCompanyNameChanged = true
                        user.companyNameChangedString = updatedUser.companyNameChangedString
                        user.companyNameChangedObject = CompanyNameChangedObject(
                            "The updated name will reflect after you upload a supporting document",
                            "Company name is pending"
                        )
                    }
                }
            }
            if (companyWebsite != null && user != null) {
                user.company?.companyWebsite = companyWebsite
            }
            if (companyEmail != null && user != null) {
                user.company?.companyEmail = companyEmail
            }
            if (companySize != null && user != null) {
                user.company?.companySize = companySize
            }
            if (companyAbout != null && user != null) {
                user.company?.companyAbout = companyAbout
            }
            if (!companyAddress.isNullOrEmpty() && user != null) {
                user.company?.companyAddress = companyAddress
            }
            if (!interviewAddress.isNullOrEmpty() && user != null) {
                user.company?.interviewAddress = interviewAddress
            }
            if (companyCityId != null && user != null) {
                user.company?.cityId = companyCityId
            }
            if (companyLocalityId != null && user != null) {
                user.company?.localityId = companyLocalityId
            }
            if (shownMonthlyJobPostBanner != null && user != null) {
                user.shownMonthlyJobPostBanner = shownMonthlyJobPostBanner
            }

            // The session is saved on the IO dispatcher only after every local change above has
            // been applied, so the saved copy holds the fully merged state.
            if (user != null) {
                withContext(Dispatchers.IO) {
                    SaveUserSession(user, repository)()
                }
            }
            // Success carries the locally merged user, not the response data. Callers therefore
            // see the argument values plus the few fields taken from the response.
            Success(user)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
