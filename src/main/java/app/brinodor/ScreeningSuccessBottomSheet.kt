/*
 * Success dialog shown after screening questions are submitted. Its content is a ComposeView built
 * from ScreeningSheetContent. It logs a popup event each time it resumes and runs
 * onDismissCallback when dismissed. The caller sets jobId, categoryId, source and the callback
 * before showing it, and any unset id is logged as an empty string.
 */
package app.brinodor

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import n0.setContent
import app.dialog.BaseDialogFragment
import actions.DefaultAction
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import n0.b_2 as ComposableLambda

class ScreeningSuccessBottomSheet : BaseDialogFragment() {
  public var jobId: String? = null

  public var categoryId: String? = null

  public var source: String? = null

  /**
   * DefaultAction(7) is the default, so onDismiss always has a callback to invoke when none was
   * assigned.
   */
  public var onDismissCallback: Function0<Any?> = DefaultAction(7)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
    val context: Context = requireContext()
    return ComposeView(context).apply {
        setContent(ComposableLambda(ScreeningSheetContent(this@ScreeningSuccessBottomSheet, 0), -1198499660, true))
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The callback runs after the base dismiss handling, on each dismissal that reaches onDismiss.
    onDismissCallback.invoke()
  }

  /**
   * This runs on every resume, so returning to the sheet logs the popup event again.
   */
  override fun onResume() {
    super.onResume()
    val analyticsEvent: AnalyticsEvent = AnalyticsEvent.CANDIDATE_SCREENING_POPUP
    val eventProperties: Pair<String, String> = "job_id" to (jobId ?: "")
    val eventProperties2: Pair<String, String> = "source" to (source ?: "")
    val eventProperties3: Pair<String, String> = "category_id" to (categoryId ?: "")
    val eventProperties4: Pair<String, String> = "recruiter_id" to (AppPrefs.preferences.getString("user_id", "") ?: "")
    CommonUtils.trackFragmentEvent(this, analyticsEvent, mapOf(eventProperties, eventProperties2, eventProperties3, eventProperties4))
  }
}
