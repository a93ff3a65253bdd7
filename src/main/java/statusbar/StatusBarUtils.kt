package statusbar

import android.view.Window
import com.bumptech.glide.b_2

/** Status-bar helpers under the name the old onboarding calls them by. */
object StatusBarUtils {

    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        b_2.b0(window, light)
    }
}
