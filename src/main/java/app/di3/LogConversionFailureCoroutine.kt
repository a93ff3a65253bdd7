/*
 * Builds an Aura log body for a conversion-data failure and sends it through the application's
 * repository, suspending until that call returns.
 */
package app.di3

import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.base.entitiesv2.AuraLogsBody
import com.lanletra.recruiter.base.entitiesv2.ErrorObject
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.logConversionFailure(application: LanleTraRecruiterApplication, errorMessage: String) {
    // The local val shadows the parameter, but the right-hand side still reads the caller's
    // message. The text prefix is the same as in the attribution-failure log, so only the third
    // field tells the two apart.
    val errorMessage = "error onAttributionFailure :  " + errorMessage
    val packageName = javaClass.name
    val onConversionDataFail = "onConversionDataFail"
    val errorObject = ErrorObject("404", "EVENT_LABEL")
    val auraLogsBody = AuraLogsBody(errorMessage, packageName, onConversionDataFail, errorObject)

    application.appRepository.logToAura(auraLogsBody)
}
