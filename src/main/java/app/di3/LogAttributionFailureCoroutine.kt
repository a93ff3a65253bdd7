/*
 * Builds an Aura log body describing an attribution failure and sends it through the application's
 * repository, suspending until that call returns.
 */
package app.di3

import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.base.entitiesv2.AuraLogsBody
import com.lanletra.recruiter.base.entitiesv2.ErrorObject
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.logAttributionFailure(application: LanleTraRecruiterApplication, failureMessage: String) {
    val errorMessage = "error onAttributionFailure :  " + failureMessage
    // Inside this extension, javaClass belongs to the receiving CoroutineScope, so the field named
    // packageName carries that scope's class name.
    val packageName = javaClass.name
    val onConversionDataFail = "onAttributionFailure"
    val errorObject = ErrorObject("404", "EVENT_LABEL")
    val auraLogsBody = AuraLogsBody(errorMessage, packageName, onConversionDataFail, errorObject)

    application.appRepository.logToAura(auraLogsBody)
}
