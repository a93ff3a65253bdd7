package profile.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.applicant.ui.CompanyNamesAdapter
import app.dispatch2.ActionCallback
import com.lanletra.recruiter.databinding.SuggestionItemBinding

/**
 * One company-name suggestion row (suggestion_item) of [CompanyNamesAdapter]. A tap hands the
 * row's name and position to the listener the adapter holds (ActionCallback kind 21).
 */
class SuggestionViewHolder(val adapter: CompanyNamesAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding: SuggestionItemBinding = SuggestionItemBinding.bind(view)

    val listener = ClickListener { holder -> ActionCallback(21, adapter, holder).invoke(null) }

    fun interface ClickListener {
        fun onClick(holder: SuggestionViewHolder)
    }
}
