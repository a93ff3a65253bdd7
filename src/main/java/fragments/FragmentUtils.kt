package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util4.AppUtils

/** The document viewer's actions' name for [AppUtils.setFragmentResult] (the result goes to the activity's fragment manager, where its listeners are). */
object FragmentUtils {
    @JvmStatic
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) =
        AppUtils.setFragmentResult(result, fragment, requestKey)
}
