package app.company.data

import Bb.ApiResult as ApiEither
import app.datastore.RecruiterDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns ErrorResult instead of throwing when any of the three steps fails.
 */
suspend fun phoneUpdateCoroutine(repository: RecruiterDataSources, phone: String): ApiEither<String> {
    try {
        repository.getApi().updateProfileEmail(phone)
        RecruiterDataStore.getRecruiterDetails()?.let { userDetails ->
            val updateProfile = userDetails.copy(email = phone)
            // Skipped when no recruiter details are stored.
            withContext(Dispatchers.IO) {
                repository.saveUserSession(updateProfile)
            }
        }
        // Runs after the local save, so if it throws, the stored e-mail stays changed but
        // ErrorResult is returned.
        val response = repository.getApi().sendVerificationEmail()
        return ApiEither.Success(response.message)
    } catch (e: java.lang.Exception) {
        return ApiEither.ErrorResult(e)
    }
}
