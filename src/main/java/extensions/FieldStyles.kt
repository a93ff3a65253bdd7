package extensions

import android.view.View
import app.ui.text.clearFieldStyle

/** Call form of clearFieldStyle: the field loses its error look. */
fun clearTextErrorState(view: View) {
    view.clearFieldStyle()
}
