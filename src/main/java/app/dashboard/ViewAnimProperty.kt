/*
 * Exposes a view's height as an Int animation property, so an animator can read View.height and
 * write the layout height.
 */
package app.dashboard

import android.util.Property
import android.view.View

@Suppress("UNCHECKED_CAST")
class ViewAnimProperty(type: Class<*>, name: String, val kind: Int) :
    Property<Any, Int>(type as Class<Int>, name) {

    /**
     * The no-argument form gives kind 0 with the name "height", the only kind that get and set
     * handle without throwing.
     */
    constructor() : this(Int::class.javaPrimitiveType!!, "height", 0)

    override fun get(target: Any): Int {
        return when (kind) {
            0 -> {
                val view = target as View
                view.height
            }
            // Other kinds are library properties, kept in ViewAnimPropertyLibraryCases.
            else -> throw IllegalStateException("Unsupported kind $kind")
        }
    }

    override fun set(target: Any, value: Int) {
        when (kind) {
            0 -> {
                val view = target as View
                val intValue = (value as Number).toInt()
                view.layoutParams.height = intValue
                // Assigning layoutParams back to itself makes the view request a new layout;
                // changing the height field alone would not.
                view.layoutParams = view.layoutParams
            }
            else -> throw IllegalStateException("Unsupported kind $kind")
        }
    }
}
