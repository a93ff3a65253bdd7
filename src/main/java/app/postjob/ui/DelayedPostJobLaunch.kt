/*
 * Hides the second post-job page's tooltip after a 30-second wait, running the hide on the main
 * dispatcher. Cancelling the calling coroutine during the wait skips the hide.
 */
package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits 30 seconds, then runs PostJobPageTwoTooltipHide on the main dispatcher.
suspend fun CoroutineScope.delayedPostJobLaunch(
    page: PostJobPageTwo
) {
    delay(30000L)
    withContext(
        context = Dispatchers.Main,
        block = { page.postJobPageTwoTooltipHide() }
    )
}
