package app.ui.text

import android.app.Dialog
import androidx.fragment.app.Fragment

/** Logs this screen's view under [screen]; the name the rating sheets call [trackScreen] by. */
fun Fragment.logScreenName(screen: String) = trackScreen(screen)

/** Opens this bottom-sheet dialog fully; the receiver form of [expandBottomSheet]. */
fun Dialog?.expandBottomSheet() = expandBottomSheet(this)
