/*
 * Handles the two button clicks of the rating sheet, chosen by actionType. Action 0 dismisses the
 * sheet. Any other value logs the Play Store event with the sheet's source and trigger values,
 * opens the store and then dismisses.
 */
package rating

import android.view.View
import app.ui.text.openPlayStore
import app.ui.credits.trackEvent
import app.user.prefs.AnalyticsEvent

class ViewClickAction(
    private val owner: RatingFeedbackBottomSheet,
    private val actionType: Int
) : Function1<View, Unit> { // 0 = close, any other value = submit

    override fun invoke(view: View) {
        when (actionType) {
            0 -> {
                // Close button
                owner.dismiss()
            }
            else -> {
                // Submit button / Play Store open
                owner.context?.trackEvent(
                    event = AnalyticsEvent.RATING_OPEN_PLAY_STORE,
                    mapOf(
                        "source" to owner.source,
                        "TRIGGER_APP_RATING" to owner.triggerSource
                    )
                )
                owner.context?.openPlayStore("com.example.staffing")
                // Runs even when the owner has no context and both calls above were skipped.
                owner.dismiss()
            }
        }
    }
}
