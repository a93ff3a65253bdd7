package app.common

import android.app.Activity
import app.common2.WidgetHelper

/** The app's error snackbar on the activity's content view. */
fun Activity.showErrorSnackbar(message: String) {
    WidgetHelper.showErrorSnackbar(this, message)
}

/** A plain long snackbar on the activity's content view. */
fun Activity.showSnackbar(message: String) {
    WidgetHelper.showMessage(this, message)
}
