package app.common2

import android.app.Activity
import android.view.View
import app.ui.text.showSnackbarMessage
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars: the error ones use the app's styled error snackbar (showSnackbarMessage); the others
 * are plain long snackbars.
 */
object WidgetHelper {

    @JvmStatic
    fun showErrorSnackbarInView(view: View, message: String) {
        view.showSnackbarMessage(message)
    }

    /** The error snackbar on the activity's content view. */
    @JvmStatic
    fun showErrorSnackbar(activity: Activity, message: String) {
        activity.findViewById<View>(android.R.id.content)?.showSnackbarMessage(message)
    }

    @JvmStatic
    fun showSnackbarInView(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** A plain snackbar on the activity's content view for duration (a Snackbar length). */
    @JvmStatic
    fun showMessage(activity: Activity, message: String, duration: Int = Snackbar.LENGTH_LONG) {
        activity.findViewById<View>(android.R.id.content)?.let { Snackbar.make(it, message, duration).show() }
    }
}

fun View.showErrorSnackbarInView(message: String) {
    WidgetHelper.showErrorSnackbarInView(this, message)
}

fun View.showSnackbarInView(message: String) {
    WidgetHelper.showSnackbarInView(this, message)
}
