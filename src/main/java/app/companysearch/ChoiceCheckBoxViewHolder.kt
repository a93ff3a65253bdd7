/*
 * Holds a checkbox row for OptionAdapter; it extends RecyclerView.ViewHolder directly, not
 * ChoiceViewHolder, so ChoiceAdapter cannot bind it.
 */
package app.companysearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.databinding.ItemChoiceCheckboxBinding
import app.ui.options.OptionAdapter
import com.lanletra.recruiter.utils.ChoiceCheckBox

class ChoiceCheckBoxViewHolder(val adapter: OptionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemChoiceCheckboxBinding.bind(itemView as ChoiceCheckBox)
}
