package app.ui.text

import android.content.Context
import app.ui.credits.CommonUtils

/** The long toast of [CommonUtils.showToast] in the extension form its callers use. */
fun Context.showToast(message: String) {
    CommonUtils.showToast(this, message)
}

@JvmName("showToastOf")
fun showToast(context: Context, message: String) {
    CommonUtils.showToast(context, message)
}
