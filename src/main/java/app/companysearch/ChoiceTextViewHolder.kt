package app.companysearch

import android.view.View
import app.push.handler.MultiHandler
import com.lanletra.recruiter.utils.ChoiceTextView

class ChoiceTextViewHolder(val adapter: ChoiceAdapter, itemView: View) : ChoiceViewHolder(itemView) {
    /**
     * The item view must be a ChoiceTextView or this cast throws.
     */
    val binding = MultiHandler(itemView as ChoiceTextView)
}
