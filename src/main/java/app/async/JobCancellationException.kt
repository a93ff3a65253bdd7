/*
 * Cancellation exception tied to a job. Equality and hash combine message, job and cause, and
 * fillInStackTrace sets an empty trace instead of capturing one.
 */
package app.async

import java.util.concurrent.CancellationException

class JobCancellationException(message: String?, cause: Throwable?, @Transient val job: CoroutineJob) :
    CancellationException(message) {
    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    override fun equals(obj: Any?): Boolean {
        return obj === this || obj is JobCancellationException && obj.message == message && obj.job == job && obj.cause == cause
    }

    override fun fillInStackTrace(): Throwable {
        val stackTrace: Array<StackTraceElement> = arrayOf()
        setStackTrace(stackTrace)
        return this
    }

    override fun hashCode(): Int {
        // message!! throws NullPointerException when the exception was created with a null
        // message.
        return ((message!!.hashCode() * 31 + job.hashCode()) * 31
                + (cause?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return super.toString() + "; job=" + job
    }
}
