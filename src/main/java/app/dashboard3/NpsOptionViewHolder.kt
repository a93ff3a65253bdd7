package app.dashboard3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.options.OptionAdapter
import com.lanletra.recruiter.databinding.ItemNpsOptionBinding

/** One reason row (item_nps_option) of the NPS dialog's option list. */
class NpsOptionViewHolder(val adapter: OptionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemNpsOptionBinding.bind(itemView)
}
