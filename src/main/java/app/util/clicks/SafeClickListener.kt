/*
 * Wraps a click callback so that it only receives clicks at least 1200 ms apart.
 */
package app.util.clicks

import android.os.SystemClock
import android.view.View

/**
 * Overridden the onClick method to ignore rapid clicks
 * */

class SafeClickListener(
    val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Rejected clicks leave lastTimeClicked unchanged: after a click accepted at 1000, a click
        // at 2100 (gap 1100) is dropped and one at 2200 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1200) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
