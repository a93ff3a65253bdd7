package app.util

import android.view.View
import app.ui.text.setThrottledClickListener

/** A click listener that ignores taps within [delayMillis] of the last one it accepted. */
fun View.throttledClick(delayMillis: Long = 1000L, action: (View) -> Unit) {
    setThrottledClickListener(delayMillis, action)
}
