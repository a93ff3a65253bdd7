package app.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showActivityToast
import app.ui.text.showContextSnackbar

/** Call forms of the view helpers in app.ui.text that the screen handlers use. */

fun hideView(view: View) {
    view.setGone()
}

fun showView(view: View) {
    view.show()
}

/** The error as a snackbar on the screen behind [context] (see showContextSnackbar). */
fun showError(context: Context, message: String) {
    context.showContextSnackbar(message)
}

fun showActivityError(activity: Activity, message: String) {
    activity.showActivityToast(message)
}
