/*
 * Runs one page-one action chosen by mode as a no-argument callback. Modes 0 and 3 launch a reset
 * or load coroutine in the page's lifecycle scope only while at least RESUMED, keeping its Job in
 * launchJob. Mode 2 clears the dashboard refresh result and navigates back, and mode 4 saves the
 * incomplete post to draft storage and navigates back. Every other mode opens a link.
 */
package app.postjob.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.UiUtils
import crash.CrashReporter
import androidx.fragment.app.clearFragmentResult
import app.ui.credits.CommonUtils
import app.ui.text.saveIncompleteJobPost
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import kotlinx.coroutines.launch

class PostJobPageOneActions(val pageOne: PostJobPageOne, @JvmField val mode: Int) : Function0<Unit> {
  override fun invoke() {
    when (mode) {
      0 -> {
        if (pageOne.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          pageOne.launchJob = pageOne.lifecycleScope.launch(block = PostJobPageOneResetContinuation(pageOne, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
      }
      2 -> {
        pageOne.clearFragmentResult("REFRESH_DASHBOARD")

        try {
          // A navigation failure is recorded rather than crashing the page.
          pageOne.findNavController().popBackStack()
        } catch (e: Exception) {
          CrashReporter.getInstance().recordException(e)
        }
      }
      3 -> {
        if (pageOne.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          pageOne.launchJob = pageOne.lifecycleScope.launch(block = PostJobPageOneLoadContinuation(pageOne, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
      }
      4 -> {
        pageOne.post.saveIncompleteJobPost(pageOne.draftStorage)
        pageOne.findNavController().popBackStack()
      }
      else -> {
        CommonUtils.trackFragmentEvent(pageOne, AnalyticsEvent.POST_PAGEONE_LOOKING_FOR_JOB)

        try {
          // The address comes from a string resource; if no app can handle the VIEW intent, the
          // error is only logged.
          val intent = Intent("android.intent.action.VIEW", Uri.parse(pageOne.getString(2132017680)))
          pageOne.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          CommonUtils.debugLog(e.message)
        }
      }
    }
  }
}
