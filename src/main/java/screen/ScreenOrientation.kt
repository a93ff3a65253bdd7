package screen

import androidx.fragment.app.Fragment

/** Screen orientation of the fragment's activity. */
object ScreenOrientation {

    /** Sets the activity's requested orientation (an ActivityInfo.SCREEN_ORIENTATION_* value). */
    @JvmStatic
    fun lock(fragment: Fragment, orientation: Int) {
        fragment.requireActivity().requestedOrientation = orientation
    }
}
