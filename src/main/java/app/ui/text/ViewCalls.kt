package app.ui.text

import android.app.Activity
import android.content.Context
import android.view.View

/** Call forms of the view extensions in CommonUtilsKt.kt that take the view as an argument. */

fun show(view: View) {
    view.show()
}

fun setGone(view: View) {
    view.setGone()
}

fun showContextSnackbar(context: Context, message: String) {
    context.showContextSnackbar(message)
}

fun showActivityToast(activity: Activity, message: String) {
    activity.showActivityToast(message)
}
