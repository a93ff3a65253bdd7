/*
 * Persists a fetched user as the local session. It first tries to download the company document
 * into the local document file, then writes user fields into AppPrefs and PreferenceUtils, and
 * finally hands the user to RecruiterDataStore. The download is best-effort: its failure is only
 * reported, and the remaining writes still run. The user is changed (documentAB) before it is
 * serialized, so both the stored JSON and the returned object carry that value.
 */
package app.company.data

import android.webkit.MimeTypeMap
import androidx.core.content.edit
import app.datastore.RecruiterDataStore
import app.ui.credits.CommonUtils
import app.ui.credits.SectionB
import app.credits.ui.CreditUiUtils
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.User
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import crash.CrashReporter
import util.PreferenceUtils

class SaveUserSession(
    private val user: User,
    private val repository: RecruiterDataSources,
) {
    suspend operator fun invoke(): User {
        //Save Session here
        val company = user.company
        // The download happens only when documentUrl passes the isBlankOrNotApplicable check.
        if (!CreditUiUtils.isBlankOrNotApplicable(company?.documentUrl)) {
            // Download the company document and store it in the local document file
            try {
                val body = withContext(Dispatchers.IO) {
                    FetchByString(repository, company?.documentUrl).invoke()
                }
                // use closes the body after the bytes are read, even if writing the file throws.
                body.use {

                // The extension is taken from the url; for example, a url ending in report.pdf
                // stores pdf.
                AppPrefs.setUserDocumentFileType(
                    MimeTypeMap.getFileExtensionFromUrl(
                        company?.documentUrl
                    )
                )

                SectionB.writeFile(
                    File(AppPrefs.getUserDocumentFile()),
                    body.source().readByteArray()
                )
                }


            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                CommonUtils.debugLog(e.message)
            }
        }
        // Set before the user is serialized below, so the stored user_object carries it.
        user.documentAB = "CFlow"

        AppPrefs.preferences.edit { putString("user_id", user.recruiterId) }

        AppPrefs.preferences.edit {
            putString("user_object", repository.converters.userToJson(user))
        }
        AppPrefs.preferences.edit { putString("phone", user.phone) }


        PreferenceUtils.putValue("name", user.fullName ?: "Recruiter")
        PreferenceUtils.putValue("email", user.email)
        AppPrefs.preferences.edit {
            putBoolean(
                "whats_app_notification", user.isWhatsappEnabled ?: false
            )
        }
        AppPrefs.preferences.edit { putBoolean("is_consultant", user.isConsultant ?: false) }
        AppPrefs.preferences.edit { putString("company_name", company?.companyName) }
        AppPrefs.preferences.edit { putBoolean("is_rec_email_exp", true) }
        // A missing currentDate is stored as 0.
        AppPrefs.preferences.edit { putLong("server_current_date", user.currentDate ?: 0L) }
        AppPrefs.preferences.edit { putString("userType", user.userType) }
        AppPrefs.preferences.edit { putBoolean("isAdmin", user.userType == "ADMIN") }
        AppPrefs.preferences.edit { putString("userCohort", user.userCohort) }
        AppPrefs.preferences.edit {
            putBoolean(
                "shown_gtm_banner", user.shownGTMBanner == true
            )
        }
        // True only for a user with no onboarded date who is a credit beta user with exactly zero
        // available credits, as read from AppPrefs.
        val isNonCFlowRecruiter = user.recruiterOnboardedDate == null && AppPrefs.isCreditBetaUser()
                && AppPrefs.getTotalAvailableCredits() == 0
        AppPrefs.preferences.edit {
            putBoolean(
                "byPassJobPlanScreen", isNonCFlowRecruiter
            )
        }
        // Written only when the server sent a value, so a null keeps the previous pref.
        user.shownMonthlyJobPostBanner?.let {
            AppPrefs.preferences.edit {
                putBoolean(
                    "is_monthly_job_bottom_sheet_show", it
                )
            }
        }
        RecruiterDataStore.saveRecruiterDetails(user)
        return user
    }
}
