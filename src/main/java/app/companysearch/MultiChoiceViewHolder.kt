/*
 * Holds one multi-choice row; the binding casts the inflated root to MultiChoiceTextView, so the
 * layout must have that root type.
 */
package app.companysearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.databinding.ItemMultiChoiceTextBinding
import com.lanletra.recruiter.utils.MultiChoiceTextView

class MultiChoiceViewHolder(val adapter: MultiChoiceAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemMultiChoiceTextBinding.bind(itemView as MultiChoiceTextView)

}
