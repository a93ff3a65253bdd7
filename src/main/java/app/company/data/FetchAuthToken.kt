package app.company.data

class FetchAuthToken(private val repository: RecruiterDataSources) {
    /**
     * Calls sendVerificationEmail and returns only the server's message.
     */
    suspend operator fun invoke(): Result<Any?> {
        return try {
            val response = repository.api.sendVerificationEmail()
            Success(response.message)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
