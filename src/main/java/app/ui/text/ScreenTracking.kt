package app.ui.text

import androidx.fragment.app.Fragment
import app.session.BaseActivity

/** The screen_view helpers of CommonUtilsKt under the name their callers use. */

fun Fragment.trackScreen(screen: String) {
    trackFragmentScreen(screen)
}

@JvmName("trackScreenOf")
fun trackScreen(fragment: Fragment, screen: String) {
    fragment.trackFragmentScreen(screen)
}

@JvmName("trackActivityScreenOf")
fun trackScreen(activity: BaseActivity, screen: String) {
    activity.trackActivityScreen(screen)
}
