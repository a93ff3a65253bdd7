package app.ui.text

import android.app.Activity

/** showCustomToast in the named form the candidate callbacks use: a short toast on [activity]. */
fun showCustomToast(message: String?, activity: Activity) {
    showCustomToast(0, activity, message)
}
