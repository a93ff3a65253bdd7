/*
 * Waits two seconds, then ends loading and shows the close-job UI only when hiring is complete.
 */
package app.brinodor

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun BrinoDorCertificateFragment.closeJobAfterDelay() {
    delay(2000L)
    uiState.update { 
        if (it.isHiredComplete) {
            it.copy(showCloseJobUi = true, isLoading = false)
        } else {
            it.copy(isLoading = false, showCloseJobUi = false)
        }
    }
}
