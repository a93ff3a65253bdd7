/*
 * Builds a no-argument callback that logs a boost-confirmation dismissal event for a
 * MiniBoostBottomSheet and then dismisses that sheet.
 */
package app.banner

import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util.MapUtils
import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet

@Suppress("UNCHECKED_CAST")
class DeferredAction(val param: Int, val target: Any?, val kind: Int) : () -> Unit {
    /**
     * Kind is fixed at 2, and the int goes to param, which is later reported as available_boost.
     */
    constructor(sheet: MiniBoostBottomSheet, str: Int) : this(str, sheet, 2)

    override fun invoke() {
        // The when has only an else branch, so every kind value runs the same code.
        when (this.kind) {
            else -> {
                val sheet = target as MiniBoostBottomSheet
                val analyticsEvent = AnalyticsEvent.BOOST_CONFIRMATION_DISMISS
                val job = sheet.job
                // Every value is a string: a null job gives "null" for job_id, and missing prefs
                // report false and 0.
                val kVPairArray = MapUtils.mapOf(
                    "job_id" to job?.jobId.toString(),
                    "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                    "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                    "available_boost" to this.param.toString()
                )
                CommonUtils.trackFragmentEvent(sheet, analyticsEvent, kVPairArray)
                sheet.dismiss()
            }
        }
    }
}
