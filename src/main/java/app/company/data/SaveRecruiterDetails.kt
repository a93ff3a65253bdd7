/*
 * Fetches the recruiter profile, clears the stored recruiter details, refreshes the current-user
 * flow, then copies profile flags into AppPrefs before saving the session. When the profile data
 * is null, every boolean flag falls back to false and every string pref is stored as null. The
 * session is saved through SaveUserSession on the IO dispatcher and that same copy is returned in
 * Success. Any Exception along the way becomes ErrorResult, and prefs written before the failure
 * stay written.
 */
package app.company.data

import Bb.ApiResult as Result
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import androidx.core.content.edit
import app.datastore.RecruiterDataStore
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRecruiterDetails(private val repository: RecruiterDataSources) {

    suspend operator fun invoke(): Result<User?> {
        return try {
            val response = repository.api.getProfile()
            // Runs only after getProfile succeeds, so a failed fetch leaves the previously stored
            // details in place.
            RecruiterDataStore.dataStoreManager.deletePreviousUserData("recruiter_details_v1")
            withContext<Unit>(Dispatchers.IO) {
                FetchCurrentUserFlow(repository).invoke()
            }

            val users = response.data
            val educateAboutCredit = users?.educateAboutCredit ?: false
            AppPrefs.preferences.edit { putBoolean("educateAboutCredit", educateAboutCredit) }
            // Only the exact denialReason value BLACKLIST sets the flag; null data gives false.
            val isStatusBlacklisted = users?.denialReason == "BLACKLIST"
            AppPrefs.preferences.edit { putBoolean("is_blacklisted", isStatusBlacklisted) }
            val recruiterOnboardedDate = users?.recruiterOnboardedDate
            // A null, empty or whitespace-only onboarded date means not onboarded.
            val isOnBoarded = !(recruiterOnboardedDate.isNullOrBlank())
            AppPrefs.preferences.edit { putBoolean("isOnBoarded", isOnBoarded) }
            AppPrefs.preferences.edit { putString("job_post_mod_number_label", users?.formattedModeratorContact) }
            AppPrefs.preferences.edit { putString("job_post_mod_number", users?.moderatorContact) }

            val docUploadVariant = users?.recruiterOnboardingVariant
            AppPrefs.preferences.edit { putString("doc_upload_variant", docUploadVariant) }

            val isConsultantQuestions = users?.abConsultantQuestions ?: false
            AppPrefs.preferences.edit { putBoolean("ab_consultant_questions", isConsultantQuestions) }

            val isProfileComplete = users?.isSoftProfileCompleted ?: false
            AppPrefs.preferences.edit { putBoolean("is_soft_profile_completed", isProfileComplete) }

            val isPartOfTeams =
                if (users?.partOfTeams.isNullOrBlank()) false else true
            AppPrefs.preferences.edit { putBoolean("isPartOfTeam", isPartOfTeams) }

            // The session is saved from a copy of the fetched user, and that copy is returned
            val copiedUser = users?.copy()
            copiedUser?.let {
                withContext(Dispatchers.IO) {
                    SaveUserSession(it, repository).invoke()
                }
            }
            // Success holds null when the response has no data, and no session is saved in that
            // case.
            Success(copiedUser)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
