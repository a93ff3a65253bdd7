package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The hand-expanded view bindings' lookup of a required child view: hands on to
 * androidx.viewbinding.ViewBindings.
 */
object ViewLookup {
    @JvmStatic
    fun <T : View> findChild(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
