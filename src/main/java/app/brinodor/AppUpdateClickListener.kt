/*
 * Reacts to a click in AppUpdateDialog, reading the update and listener that the dialog holds; the
 * non-zero path reports the update's forced flag to analytics before it dismisses.
 */
package app.brinodor

import android.view.View
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entitiesv2.AppUpdate

// Kind 0 closes the dialog; any other kind starts the update.
class AppUpdateClickListener(private val dialog: AppUpdateDialog, private val kind: Int) :
  Function1<View, Unit> {
  override fun invoke(param: View) {
    if (kind != 0) {
          val upd: AppUpdate? = dialog.appUpdate
          // With no update loaded, a non-zero click does nothing and the dialog stays open.
          if (upd != null) {
              dialog.updateListener?.onUpdateClick(upd)
              CommonUtils.trackFragmentEvent(
                  dialog,
                  AnalyticsEvent.APP_UPDATE,
                  mapOf(
                      "is_force" to upd.isForced.toString(),
                      "app_update_from" to "230010901"
                  )
              )
              dialog.dismiss()
          }
          // Returning here skips the plain dismiss below.
          return
    }
      dialog.dismiss()
  }
}
