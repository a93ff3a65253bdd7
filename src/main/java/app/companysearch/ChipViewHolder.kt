package app.companysearch

import android.view.View
import app.core3.TypedDelegate
import com.google.android.material.chip.Chip

class ChipViewHolder(val adapter: ChoiceAdapter, itemView: View) : ChoiceViewHolder(itemView) {
    /**
     * The item view must be a Chip or this cast throws.
     */
    val binding = TypedDelegate(itemView as Chip, 24)
}
