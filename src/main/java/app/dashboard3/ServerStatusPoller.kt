/*
 * Builds a coroutine body that runs the checkServerStatus flow on the IO dispatcher, takes its
 * first result, posts it to the given LiveData and waits before the next round, until the scope is
 * cancelled.
 */
package app.dashboard3

import androidx.lifecycle.MutableLiveData
import app.ui.credits.CommonUtils
import Bb.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

// Checks the server status every five seconds while the scope stays active
fun serverStatusPoller(
    currentLiveData: MutableLiveData<ApiResult<Boolean>>,
    viewModel: AppViewModel2
): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        CommonUtils.debugLog("Checking server status...")
        // catch turns exceptions from the check, such as network failures, into an ErrorResult so
        // the loop keeps running.
        val result = flow(checkServerStatus)
            .catch { emit(ApiResult.ErrorResult(it)) }
            .flowOn(Dispatchers.IO)
            .first()
        // postValue can be called from any thread, so this works whichever dispatcher the loop
        // runs on.
        currentLiveData.postValue(result)
        delay(5000L)
    }
}
