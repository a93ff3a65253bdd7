package app.extensions

import android.view.View
import app.ui.text.setInvisible

/** Hides the view but keeps its space in the layout (View.INVISIBLE). */
fun View.invisible() = setInvisible()
