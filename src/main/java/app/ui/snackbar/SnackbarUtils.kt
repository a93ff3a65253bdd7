package app.ui.snackbar

import android.view.View
import app.common2.WidgetHelper

/** Snackbars on a screen's root view under the names the result handlers use (see WidgetHelper). */
object SnackbarUtils {
    /** The app's styled error snackbar. */
    @JvmStatic
    fun showError(view: View, message: String) {
        WidgetHelper.showErrorSnackbarInView(view, message)
    }

    /** A plain long snackbar confirming that something worked. */
    @JvmStatic
    fun showSuccess(view: View, message: String) {
        WidgetHelper.showSnackbarInView(view, message)
    }
}
