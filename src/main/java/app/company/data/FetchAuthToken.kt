/*
 * Calls the verification-email endpoint and returns its message in Success, or any thrown
 * Exception wrapped in ErrorResult.
 */
package app.company.data

import Bb.ApiResult as Result
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success

class FetchAuthToken(private val repository: RecruiterDataSources) {
    suspend operator fun invoke(): Result<Any?> {
        return try {
            val response = repository.api.sendVerificationEmail()
            Success(response.message)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
