package views

import android.view.View

/** Shows the view (VISIBLE). */
fun View.setVisible() {
    visibility = View.VISIBLE
}
