/*
 * Waits 30 seconds, then hides the multi-option tooltip on the main thread.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PostJobPageTwo.postJobPageTwoDelayedLoad() {
    delay(30000L)
    withContext(Dispatchers.Main) {
        postJobPageTwoTooltipHide()
    }
}
