package Bb

/**
 * What a repository call on [RecruiterApi] gives its view model: the answer, the failure, or a call
 * still running. Screens branch over the three.
 */
sealed class ApiResult<out R> {

    /**
     * The call answered; [data] is what it returned (often the answer's own data, which may be
     * null). Some callers read it as [value].
     */
    data class Success(val data: Any?) : ApiResult<Nothing>() {
        @JvmField
        val value: Any? = data
    }

    /**
     * The call failed with [throwable]; callers turn it into a message. Some read it as [value],
     * [exception] or [error].
     */
    data class ErrorResult(val throwable: Throwable) : ApiResult<Nothing>() {
        @JvmField
        val value: Throwable = throwable

        val exception: Throwable
            get() = throwable

        val error: Throwable
            get() = throwable

        val apiException: Throwable
            get() = throwable

        companion object {
            /**
             * The failure as a result of a given type, for callers that name it
             * (`ErrorResult<List<Job>>(e)`).
             */
            operator fun <T> invoke(throwable: Throwable): ApiResult<T> = ErrorResult(throwable)
        }
    }

    /** The call has not answered yet. */
    object Loading : ApiResult<Nothing>()
}
