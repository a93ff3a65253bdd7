package app.common2

import android.view.View
import app.ui.text.setDefaultClickListener

/** A click listener that ignores repeated clicks within a second (see setDefaultClickListener). */
fun View.setOnSafeClickListener(action: (View) -> Any?) {
    setDefaultClickListener { action(it) }
}
