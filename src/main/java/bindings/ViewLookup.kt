package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/** The hand-written view bindings' lookup of a child view: hands on to androidx ViewBindings. */
object ViewLookup {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
