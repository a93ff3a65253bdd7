package app.ui.text

import android.content.Context
import android.view.View

/** Call forms that take the context or view as an argument; each hands on to the extension. */

/** Shows the app's toast (Context.showCustomToast). */
@JvmName("showCustomToastOf")
fun showCustomToast(time: Int, context: Context, message: String?) {
    context.showCustomToast(time, message)
}

/** Shows a snackbar with the message on the view (View.showSnackbarMessage). */
@JvmName("showSnackbarMessageOf")
fun showSnackbarMessage(view: View, text: String) {
    view.showSnackbarMessage(text)
}
