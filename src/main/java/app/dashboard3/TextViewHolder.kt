/*
 * A recycler view holder whose item view must be a TextView, otherwise the cast throws. It keeps a
 * reference to its owning OptionAdapter.
 */
package app.dashboard3

import android.view.View
import android.widget.TextView
import app.core3.ObjectHolder
import app.ui.options.OptionAdapter
import app.widget.RecyclerViewHolder

class TextViewHolder(val owner: OptionAdapter, view: View) : RecyclerViewHolder(view) {
    val binding = ObjectHolder(view as TextView, 22)
}
