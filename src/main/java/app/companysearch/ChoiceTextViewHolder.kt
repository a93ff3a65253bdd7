/*
 * Holds a ChoiceAdapter text row; the cast requires the layout root to be a ChoiceTextView.
 */
package app.companysearch

import android.view.View
import com.lanletra.recruiter.databinding.ItemChoiceTextBinding
import com.lanletra.recruiter.utils.ChoiceTextView

class ChoiceTextViewHolder(val adapter: ChoiceAdapter, itemView: View) : ChoiceViewHolder(itemView) {
    val binding = ItemChoiceTextBinding.bind(itemView as ChoiceTextView)
}
