/*
 * UnlockPopupClickAction is a click handler whose branch depends on type. Type 0 logs More.event
 * if one exists, completes, then calls b_2.m with the popup state and true. Type 1 closes the
 * popup. Type 2 and any other type log an unlock confirmation tagged FREE or PAID and save the
 * popup state's current value under separate preference keys.
 */
package app.account.ui

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import com.lanletra.recruiter.base.enums.More

class UnlockPopupClickAction(
    val context: Context,
    val onComplete: () -> Unit,
    val popupVisible: MutableState<Boolean>,
    val type: Int,
) : () -> Unit {

    /**
     * This constructor takes onComplete before context and forwards to the primary constructor, so
     * callers may pass either order.
     */
    constructor(
        onComplete: () -> Unit,
        context: Context,
        popupVisible: MutableState<Boolean>,
        type: Int,
    ) : this(context, onComplete, popupVisible, type)

    override fun invoke() {
        // Any type other than 0, 1 or 2, such as 3 or -1, falls to the PAID branch.
        when (type) {
            0 -> {
                val event = More.event
                if (event != null) {
                    CommonUtils.logEvent(context, event)
                }
                onComplete()
                b_2.m(popupVisible, true)
            }
            1 -> {
                // The popup is hidden before onComplete runs, so the callback sees it already
                // closed, and the event is logged last.
                popupVisible.value = false
                onComplete()
                CommonUtils.logEvent(context, AnalyticsEvent.JOB_TITLE_RESTRICTED_MODAL_GOT_IT)
            }
            2 -> {
                CommonUtils.logEvent(context, AnalyticsEvent.UNLOCK_CONFIRM_CLICK, mapOf(Pair("source", "FREE")))
                // The value is read at click time, so the saved preference reflects the state's
                // latest setting.
                val hidePopup = popupVisible.value
                PreferenceUtils.saveBoolean(AppPrefs.preferences, "jhHideFreeUnlockPopup", hidePopup)
                onComplete()
            }
            else -> {
                CommonUtils.logEvent(context, AnalyticsEvent.UNLOCK_CONFIRM_CLICK, mapOf(Pair("source", "PAID")))
                val hidePopup = popupVisible.value
                PreferenceUtils.saveBoolean(AppPrefs.preferences, "jhHidePaidUnlockPopup", hidePopup)
                onComplete()
            }
        }
    }
}
