package app.jobs.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.util2.AppActionHelper

/*
 * Names InfoDialogFragment uses on its view holder and for event tracking.
 *
 * The dialog's views are held in an AppActionHelper built as (root, clMain, ivRedTick, 1): the
 * root frame, the card's constraint layout and the red tick image.
 */

/** The layout root (a FrameLayout); a click on it dismisses the dialog. */
val AppActionHelper.primary: Any? get() = first

/** The card's ConstraintLayout, moved to the anchor's Y position. */
val AppActionHelper.secondary: Any? get() = second

/** The red tick image, whose horizontal bias follows the anchor's X position. */
val AppActionHelper.tertiary: Any? get() = third

/**
 * trackFragmentEvent with the event parameters in a Bundle (string values); a null bundle sends
 * the event without parameters.
 */
fun CommonUtils.Companion.trackFragmentEvent(fragment: Fragment, event: AnalyticsEvent, params: Bundle?) {
    val map: Map<String, String?>? = params?.let { bundle -> bundle.keySet().associateWith { bundle.getString(it) } }
    trackFragmentEvent(fragment, event, map)
}
