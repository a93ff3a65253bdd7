package lifecycle

import android.content.Context

/** Told when the whole app goes to the background. */
interface AppBackgroundListener {
    fun onAppBackground(context: Context)
}
