/*
 * Wraps a row whose root is an AppCompatTextView and binds it once to ItemInfoTextStickyBinding,
 * giving access to that text view.
 */
package app.ui.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanletra.recruiter.databinding.ItemInfoTextStickyBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

class SimpleTextViewHolder(
    itemView: View,

    ) :
    RecyclerViewHolder(itemView) {
    val binding = ItemInfoTextStickyBinding.bind(itemView as AppCompatTextView)

}
