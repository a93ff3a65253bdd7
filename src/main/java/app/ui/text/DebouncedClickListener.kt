package app.ui.text

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per [debounceMillis]: clicks that come sooner after
 * the last one let through are dropped.
 */
abstract class DebouncedClickListener(private val debounceMillis: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onDebouncedClick(view: View)

    final override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < debounceMillis) return
        lastClickTime = now
        onDebouncedClick(view)
    }
}
