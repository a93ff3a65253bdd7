package app.credits.ui

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup the hand-bound holders call: i is ViewBindings.findChildViewById. */
@Suppress("ClassName")
object b_2 {
    @JvmStatic
    fun i(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
}
