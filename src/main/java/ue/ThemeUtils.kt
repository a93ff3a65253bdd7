package ue

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R

/** Theme helpers of the old login screens. */
object ThemeUtils {

    /** The app's theme on the activity, before its layout is inflated. */
    @JvmStatic
    fun applyTheme(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }

    /** The status bar colour of the fragment's activity. */
    @JvmStatic
    fun setStatusBar(fragment: Fragment, color: Int) {
        fragment.requireActivity().window.statusBarColor = color
    }
}
