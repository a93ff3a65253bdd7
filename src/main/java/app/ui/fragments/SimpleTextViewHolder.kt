package app.ui.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.bridge.DispatchHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

class SimpleTextViewHolder(
    itemView: View,

    ) :
    RecyclerViewHolder(itemView) {
    /**
     * itemView must be an AppCompatTextView, or this cast throws.
     */
    val binding = DispatchHolder(itemView as AppCompatTextView, 22)

}
