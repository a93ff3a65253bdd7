package app.di3

import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.lanletra.recruiter.LanleTraRecruiterApplication

suspend fun LanleTraRecruiterApplication.logUniqueEvent(eventId: String, eventName: String, eventParams: Properties) {
    // The lookup suspends, so the tracking decision waits for the repository.
    val isHashExist = appRepository.isHashExist(eventId)

    // only events whose hash is not stored yet are tracked
    if (!isHashExist) {
        val applicationContext = applicationContext

        MoEAnalyticsHelper.trackEvent(applicationContext, eventName, eventParams)
    }
}

/**
 * The coroutine body that logs a unique event from the app scope: [logUniqueEvent] for
 * [eventId], [eventName] and the MoEngage properties in [eventParams].
 */
class LogUniqueEventCoroutine(
    private val application: LanleTraRecruiterApplication,
    private val eventId: String,
    private val eventName: String,
    private val eventParams: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        application.logUniqueEvent(eventId, eventName, eventParams as Properties)
    }
}
