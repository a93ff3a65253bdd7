package pf

import android.view.View
import androidx.fragment.app.Fragment

/** The old OTP screen's plain click listener. */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** A Crashlytics breadcrumb naming the fragment that starts. */
fun trackFragment(fragment: Fragment, name: String) {
    AppLogger.logFragmentInit(fragment, name)
}
