package notification

import android.view.View

/**
 * Called by BaseActivity on API 26+ with the window's decor view. The code names no channel it
 * sets up; the push part creates its notification channels itself.
 */
object NotificationChannelHelper {
    @JvmStatic
    fun setupChannels(view: View) {
    }
}
