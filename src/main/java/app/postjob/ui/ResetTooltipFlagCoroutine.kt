package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the page's isEdit flag after 600 ms.
suspend fun CoroutineScope.resetTooltipFlagCoroutine(
    page: PostJobPageTwo
) {
    delay(600L)
    // Skipped if the scope is cancelled during the 600 ms delay.
    page.isEdit = false
}
